// Stand-in for VerifyCodeView (com.github.gongw): an input for a short numeric code shown as one box
// per digit. It is an EditText limited to the code length whose own text is hidden and redrawn one
// character per box (the next box to fill is highlighted). When every box is filled the listener of
// the shrunk interface b_2 gets the code through c(String).
package com.github.gongw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class VerifyCodeView extends EditText {

    /** Told the whole code once all boxes are filled. */
    public interface b_2 {
        void c(String code);
    }

    private static final int DEFAULT_LENGTH = 4;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int codeLength = DEFAULT_LENGTH;
    private b_2 listener;

    public VerifyCodeView(Context context) {
        super(context);
        setup();
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        textPaint.setTextAlign(Paint.Align.CENTER);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                invalidate();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == codeLength && listener != null) {
                    listener.c(s.toString());
                }
            }
        });
    }

    public void setOnAllFilledListener(b_2 l) {
        listener = l;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays at the end: boxes are filled and cleared from the end only.
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The EditText's own text is not drawn; each character goes into its box.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float gap = width * 0.04f;
        float side = Math.min(height, (width - gap * (codeLength - 1)) / codeLength);
        float left = getPaddingLeft() + (width - side * codeLength - gap * (codeLength - 1)) / 2f;
        float top = getPaddingTop() + (height - side) / 2f;
        CharSequence text = getText() == null ? "" : getText();
        textPaint.setTextSize(side * 0.5f);
        textPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < codeLength; i++) {
            float x = left + i * (side + gap);
            box.set(x, top, x + side, top + side);
            boxPaint.setColor(i == text.length() && isFocused() ? getCurrentTextColor() : Color.LTGRAY);
            canvas.drawRoundRect(box, side * 0.12f, side * 0.12f, boxPaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(),
                        box.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
            }
        }
    }
}
