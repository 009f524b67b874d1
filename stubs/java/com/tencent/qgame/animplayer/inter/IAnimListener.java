// Stand-in for Tencent VAP (com.tencent.qgame.animplayer, io.github.tencent:vap not served):
// the playback listener callers set on AnimView. Called from AnimView's playback thread, not the UI thread.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {
    /** Playback could not start; {@code errorType} is 10001 (file), 10002 (not mp4) or 10003 (config). */
    void onFailed(int errorType, String errorMsg);

    void onVideoComplete();

    /** The player was released (after completion or a stop). */
    void onVideoDestroy();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onVideoStart();
}
