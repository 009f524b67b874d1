package sendholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import app.chat.holder.BaseChatMessageHolder;
import app.chat.message2.ChatMessageItem;
import app.message.MessageContent;

/**
 * Chat row of a picture the user sent (photo, gift, sticker, video cover), with a caption under
 * it. The row is built in code (res has no layout for it): right-aligned, as for every message the
 * user sent.
 */
abstract class SendMediaHolder extends BaseChatMessageHolder<ChatMessageItem> {
    private final int sizeDp;
    private SimpleDraweeView image;
    private TextView caption;

    SendMediaHolder(int sizeDp) {
        this.sizeDp = sizeDp;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.END);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (12 * density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        image = new SimpleDraweeView(parent.getContext());
        int size = (int) (sizeDp * density);
        row.addView(image, new LinearLayout.LayoutParams(size, size));
        caption = new TextView(parent.getContext());
        caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        caption.setTextColor(Color.GRAY);
        row.addView(caption);
        GradientDrawable corners = new GradientDrawable();
        corners.setCornerRadius(8 * density);
        corners.setColor(Color.parseColor("#F2F2F2"));
        image.setBackground(corners);
        mCurrentView = row;
        return row;
    }

    @Override
    public void showData(int position, ChatMessageItem data) {
        bindData(position, data);
        MessageContent payload = data.getMessage().payload;
        // A message still being sent has only its local file; the url arrives after the upload.
        String source = !TextUtils.isEmpty(payload.url) ? payload.url
                : !TextUtils.isEmpty(payload.filePath) ? Uri.fromFile(new File(payload.filePath)).toString() : null;
        image.setImageURI(source);
        CharSequence text = captionOf(payload);
        caption.setText(text);
        caption.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** The caption under the picture; the message's own text unless a kind shows something else. */
    CharSequence captionOf(MessageContent payload) {
        return payload.text;
    }
}
