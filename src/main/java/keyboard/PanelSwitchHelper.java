package keyboard;

import android.view.View;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;

/**
 * Switching between the soft keyboard and an input panel (emoji, more) over the kpswitch library.
 */
public final class PanelSwitchHelper {
    private PanelSwitchHelper() {
    }

    /** Tapping trigger toggles panel against the keyboard; focusView receives the keyboard. */
    public static void attach(View panel, View trigger, View focusView) {
        KPSwitchConflictUtil.attach(panel, trigger, focusView);
    }

    public static void hidePanelAndKeyboard(View panel) {
        KPSwitchConflictUtil.hidePanelAndKeyboard(panel);
    }
}
