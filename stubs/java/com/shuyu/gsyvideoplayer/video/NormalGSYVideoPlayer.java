// Stand-in for GSYVideoPlayer: NormalGSYVideoPlayer, the plain player the app's FeedVideoPlayer and
// MessageVideoPlayer extend. It behaves like StandardGSYVideoPlayer and inflates the app's
// "video_layout_normal" layout by default (the app's players give their own getLayoutId()).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

public class NormalGSYVideoPlayer extends StandardGSYVideoPlayer {

    public NormalGSYVideoPlayer(Context context) {
        super(context);
    }

    public NormalGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return resourceId("video_layout_normal", "layout");
    }
}
