// Stand-in for the VAP animation player's plugin hook (not served; see stubs/java/com/tencent/qgame/animplayer):
// the calls a player makes on its plugins, as MaskAnimPlugin implements them. The VAP stand-in runs no plugins.
package plugins;

import android.view.MotionEvent;

import animation.Task2;

public interface AnimPlugin {
    /** The player's animation task is ready; a result other than 0 stops it. */
    int prepare(Task2 task);

    void onRenderCreate();

    void onRender(int frame);

    void onRelease();

    void onReset();

    void onDestroy();

    boolean onTouch(MotionEvent ev);
}
