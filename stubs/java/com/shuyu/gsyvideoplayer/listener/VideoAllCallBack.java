// Stand-in for GSYVideoPlayer: the player-event callback the app hands to setVideoAllCallBack.
// Only the member the app calls is here, under its shrunk name: d() = left full screen.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /** The player left full screen (called by resolveNormalVideoShow). */
    void d();
}
