// Stand-in for androidx.emoji:emoji (not served): EmojiTextView.
// The app only inflates it from layouts, casts to it and sets its text. AppCompatTextView already
// runs emoji processing through androidx.emoji2 (on the class path), so this adds nothing to it.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
