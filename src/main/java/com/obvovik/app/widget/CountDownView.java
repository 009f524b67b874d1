/*
 * Shows a countdown as day, hour, minute, second and tenth-of-second fields with separator texts
 * between them. All of these are TextViews built in code inside a horizontal LinearLayout. The
 * constructor styles them from attributes read by index. startCountDown replaces any running
 * CountDownTimer with one that ticks every 100 ms, and each tick passes the remaining milliseconds
 * to updateDisplay, which splits them into the units. Status goes from READY to STARTED to
 * FINISHED. Detaching from the window cancels the timer.
 */
package com.obvovik.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvovik.app.R;

/**
 * 倒计时控件
 */
public class CountDownView extends LinearLayout {
    /**
     * This callback is optional; onFinish skips the call when it is null.
     */
    public CountDownCallBack countDownCallBack;
    /**
     * At most one timer is kept here. startCountDown cancels the previous timer before replacing
     * it.
     */
    public CountDownTimer countDownTimer;

    public TextView[] textViews;

    public TextView dayText;
    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;
    public TextView millisText;

    public TextView[] markTextViews;

    public TextView dayMarkText;
    public TextView hourMarkText;
    public TextView minuteMarkText;
    public TextView secondMarkText;


    /**
     * These flags also shape the arithmetic. When showDay or showHour is false, that unit is
     * reported as 0 and its time is folded into the next lower unit.
     */
    public boolean showDay;
    public boolean showHour;
    public boolean showMillis;
    public int markTextSize;
    public int textSize;
    public int textStyle;

    /**
     * Status stays READY until the first startCountDown call. A cancel on detach does not change
     * it.
     */
    public Status status = Status.READY;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);


        dayText = new TextView(context);
        hourText = new TextView(context);
        minuteText = new TextView(context);
        secondText = new TextView(context);
        millisText = new TextView(context);

        dayMarkText = new TextView(context);
        hourMarkText = new TextView(context);
        minuteMarkText = new TextView(context);
        secondMarkText = new TextView(context);


        // " : " is the default separator. The mark attributes read below may replace it.
        dayMarkText.setText(" : ");
        hourMarkText.setText(" : ");
        minuteMarkText.setText(" : ");
        secondMarkText.setText(" : ");

        // The add order fixes the on-screen order: day, mark, hour, mark, minute, mark, second,
        // mark, tenths.
        addView(dayText);
        addView(dayMarkText);
        addView(hourText);
        addView(hourMarkText);
        addView(minuteText);
        addView(minuteMarkText);
        addView(secondText);
        addView(secondMarkText);
        addView(millisText);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        // Attributes are read by raw index, so each number must match that attribute's position
        // within R.styleable.CountDownView.
        showDay = typedArray.getBoolean(11, false);
        showHour = typedArray.getBoolean(12, false);
        showMillis = typedArray.getBoolean(13, false);

        // The base size defaults to 24 sp in pixels. The mark, second and millis sizes fall back
        // to it.
        textSize = typedArray.getDimensionPixelSize(18, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        markTextSize = typedArray.getDimensionPixelSize(8, textSize);
        textStyle = typedArray.getInteger(21, Typeface.NORMAL);
        int secondTextSize = typedArray.getDimensionPixelSize(20, textSize);
        int millisTextSize = typedArray.getDimensionPixelSize(19, textSize);


        // Hour and minute always use the common color, which defaults to gray. The other colors
        // fall back to it.
        int common_text_color = typedArray.getColor(14, Color.GRAY);
        int dayTextColor = typedArray.getColor(15, common_text_color);
        int secondTextColor = typedArray.getColor(17, common_text_color);
        int millisTextColor = typedArray.getColor(16, common_text_color);
        int markTextColor = typedArray.getColor(6, common_text_color);

        // A resource id of 0 makes setBackgroundResource remove any background, so fields without
        // a background attribute get none.
        int commonBackground = 0;
        int dayTextBackground;
        int secondTextBackground;
        int millisTextBackground;


        commonBackground = typedArray.getResourceId(0, commonBackground);
        dayTextBackground = typedArray.getResourceId(1, commonBackground);
        secondTextBackground = typedArray.getResourceId(3, commonBackground);

        millisTextBackground = typedArray.getResourceId(2, commonBackground);


        // The general mark is applied to all four separators first, and each per-separator string
        // then overrides it. A null or empty string leaves the previous text in place.
        String mark = typedArray.getString(7);

        String dayMarkTextString = typedArray.getString(4);
        String hourMarkTextString = typedArray.getString(5);
        String minuteMarkTextString = typedArray.getString(10);
        String secondMarkMarkTextString = typedArray.getString(9);


        typedArray.recycle();


        dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        hourText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        minuteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        secondText.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondTextSize);
        millisText.setTextSize(TypedValue.COMPLEX_UNIT_PX, millisTextSize);


        dayText.setText("0");
        hourText.setText("00");
        minuteText.setText("00");
        secondText.setText("00");
        millisText.setText("00");

        dayText.setTextColor(dayTextColor);
        hourText.setTextColor(common_text_color);
        minuteText.setTextColor(common_text_color);
        secondText.setTextColor(secondTextColor);
        millisText.setTextColor(millisTextColor);


        dayMarkText.setTextColor(markTextColor);
        hourMarkText.setTextColor(markTextColor);
        minuteMarkText.setTextColor(markTextColor);
        secondMarkText.setTextColor(markTextColor);


        dayText.setBackgroundResource(dayTextBackground);
        hourText.setBackgroundResource(commonBackground);
        minuteText.setBackgroundResource(commonBackground);
        secondText.setBackgroundResource(secondTextBackground);
        millisText.setBackgroundResource(millisTextBackground);


        dayText.setTypeface(null, textStyle);
        hourText.setTypeface(null, textStyle);
        minuteText.setTypeface(null, textStyle);
        secondText.setTypeface(null, textStyle);
        millisText.setTypeface(null, textStyle);

        dayMarkText.setTypeface(null, textStyle);
        hourMarkText.setTypeface(null, textStyle);
        minuteMarkText.setTypeface(null, textStyle);
        secondMarkText.setTypeface(null, textStyle);


        if (mark != null && !mark.isEmpty()) {
            dayMarkText.setText(mark);
            hourMarkText.setText(mark);
            minuteMarkText.setText(mark);
            secondMarkText.setText(mark);
        }

        if (dayMarkTextString != null && !dayMarkTextString.isEmpty()) {
            dayMarkText.setText(dayMarkTextString);
        }
        if (hourMarkTextString != null && !hourMarkTextString.isEmpty()) {
            hourMarkText.setText(hourMarkTextString);
        }
        if (minuteMarkTextString != null && !minuteMarkTextString.isEmpty()) {
            minuteMarkText.setText(minuteMarkTextString);
        }
        if (secondMarkMarkTextString != null && !secondMarkMarkTextString.isEmpty()) {
            secondMarkText.setText(secondMarkMarkTextString);
        }
        // Minute and second have no visibility flag and stay visible. The millis flag also hides
        // secondMarkText, which is the separator in front of the tenths.
        setDayVisibility(showDay);
        setHourVisibility(showHour);
        setMillisVisibility(showMillis);

        // Mark sizes are applied here in pixels.
        for (TextView textView : getMarkTextViews()) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, markTextSize);
        }


    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops further ticks, and neither onFinish nor the callback runs as a result.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public int getMarkTextSize() {
        return markTextSize;
    }

    /**
     * The value is applied as sp here, while the constructor applies the attribute as pixels.
     */
    public void setMarkTextSize(int markTextSize) {
        this.markTextSize = markTextSize;
        for (TextView textView : getMarkTextViews()) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, markTextSize);
        }
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * This overwrites all five number fields, including the separate second and millis sizes that
     * came from attributes.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        for (TextView textView : getTextViews()) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    //获取天 时 分 秒 毫秒五个TextView
    private TextView[] getTextViews() {

        // The array is built on first use and then reused. This works because the field references
        // never change after the constructor.
        if (textViews == null) {
            textViews = new TextView[]{
                    dayText,
                    hourText,
                    minuteText,
                    secondText,
                    millisText
            };
        }
        return textViews;
    }


    //获取 ： 四个TextView
    private TextView[] getMarkTextViews() {
        if (markTextViews == null) {
            markTextViews = new TextView[]{
                    dayMarkText,
                    hourMarkText,
                    minuteMarkText,
                    secondMarkText
            };
        }
        return markTextViews;
    }

    /**
     * 设置天布局可见
     */
    private void setDayVisibility(boolean visibility) {
        // GONE also frees the field's space, so the remaining fields close up around the center.
        if (visibility) {
            dayText.setVisibility(View.VISIBLE);
            dayMarkText.setVisibility(View.VISIBLE);

        } else {
            dayText.setVisibility(View.GONE);
            dayMarkText.setVisibility(View.GONE);
        }
    }

    /**
     * 设置时布局可见
     */
    private void setHourVisibility(boolean visibility) {
        if (visibility) {
            hourText.setVisibility(View.VISIBLE);
            hourMarkText.setVisibility(View.VISIBLE);

        } else {
            hourText.setVisibility(View.GONE);
            hourMarkText.setVisibility(View.GONE);
        }
    }

    /**
     * 设置毫秒布局可见
     */
    private void setMillisVisibility(boolean visibility) {
        if (visibility) {
            millisText.setVisibility(View.VISIBLE);
            secondMarkText.setVisibility(View.VISIBLE);
        } else {
            millisText.setVisibility(View.GONE);
            secondMarkText.setVisibility(View.GONE);
        }
    }

    //不到10在前面添 0
    public final String formatTwoDigits(long digits) {
        // Only values below 10 are padded: 7 gives "07", 42 gives "42", and 123 stays "123".
        String result = null;
        if (digits < 10) {
            result = "0" + digits;
        } else {
            result = digits + "";
        }
        return result;
    }

    //开始倒计时
    public final void startCountDown(long countDown) {
        // Cancelling first keeps an old timer from writing into the same fields.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The day field is hidden only for durations under 86,400,000 ms (one day). For longer
        // durations it keeps whatever visibility it already has.
        if (countDown < 24 * 60 * 60 * 1000) {
            setDayVisibility(false);
        }
        // The duration is padded by 50 ms and ticks come every 100 ms. For example, 3000 ms runs
        // as 3050, and since 50/100 is 0 the tenths still start at 0.
        countDownTimer = new CountDownTimer(countDown + 50, 100) {
            @Override
            public void onTick(long l) {
                //更新倒计时显示
                updateDisplay(CountDownView.this, l);
            }

            @Override
            public void onFinish() {
                //更新倒计时显示
                updateDisplay(CountDownView.this, 0);
                // The status flips only after the zero display, and the callback runs last.
                status = Status.FINISHED;
                countDownTimer.cancel();
                if (countDownCallBack == null) {
                    return;
                }
                countDownCallBack.onCountDownFinished();
            }
        };

        countDownTimer.start();

        // The status is set after start() returns.
        status = Status.STARTED;
    }

    //更新倒计时显示
    public static void updateDisplay(CountDownView view, long currentTime) {
        //天
        long day = view.showDay ? currentTime / (24 * 60 * 60 * 1000) : 0;

        //时
        long hour = view.showHour ? (currentTime - (day * 24 * 60 * 60 * 1000)) / (60 * 60 * 1000) : 0;

        //分
        long minute = (currentTime - (day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);

        //秒
        long second = (currentTime - (day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000 - minute * (60 * 1000)) / 1000;

        //毫秒
        long millSecond = (currentTime - (day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000 - minute * (60 * 1000) - second * 1000) / 100;

        // With showDay false and showHour true, 3,723,400 ms splits as hour 3723400/3600000 = 1,
        // minute 123400/60000 = 2, second 3400/1000 = 3 and tenths 400/100 = 4. With showHour also
        // false, the minute becomes 3723400/60000 = 62.
        view.dayText.setText(day + "");
        view.hourText.setText(view.formatTwoDigits(hour));
        view.minuteText.setText(view.formatTwoDigits(minute));
        view.secondText.setText(view.formatTwoDigits(second));
        // Tenths are a single digit from 0 to 9 and are shown without padding.
        view.millisText.setText(millSecond + "");
    }

    /**
     * Setting the callback replaces any previous one. Passing null disables the finish
     * notification.
     */
    public void setCountDownCallBack(CountDownCallBack countDownCallBack) {
        this.countDownCallBack = countDownCallBack;
    }


    public Status getStatus() {
        return status;
    }

    public interface CountDownCallBack {
        void onCountDownFinished();
    }

    /**
     * FINISHED remains until the next startCountDown call sets STARTED again.
     */
    public enum Status {
        READY,
        STARTED,
        FINISHED
    }
}
