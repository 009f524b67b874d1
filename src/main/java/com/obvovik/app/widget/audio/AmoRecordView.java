package com.obvovik.app.widget.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The chat screen's voice-recording panel; shows the children it is given. */
public class AmoRecordView extends FrameLayout {

    /** Not recording. */
    public static final int DEFAULT_STATE = 0;

    public AmoRecordView(Context context) {
        super(context);
    }

    public AmoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmoRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
