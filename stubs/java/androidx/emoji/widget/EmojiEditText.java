// Stand-in for androidx.emoji:emoji (not served): EmojiEditText.
// The app only inflates it from layouts and uses EditText members on it. AppCompatEditText already
// runs emoji processing through androidx.emoji2 (on the class path), so this adds nothing to it.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiEditText extends AppCompatEditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
