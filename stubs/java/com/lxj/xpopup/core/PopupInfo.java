// Stand-in for XPopup (com.lxj.xpopup, not served): PopupInfo, the options a BasePopupView reads when
// it is shown. The app sets them under their R8 field names (c, e, i, j, k, l) and one real name
// (isDestroyOnDismiss). The meaning of the letters is inferred from the app: RoomExchangeFragment sets
// l=true, k=false, i=false exactly where its sibling RoomRechargeFragment sets destroyOnDismiss=true,
// hasShadowBg=false, dismissOnTouchOutside=false; ShowDialogTask sets c to an animation and j=true
// for a text-input popup (open the keyboard).
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {

    /** Drop the inflated content on dismiss, so the next show() inflates it and runs onCreate again. */
    public boolean isDestroyOnDismiss;

    /** Entrance animation; null uses the popup's own (fade, or slide-up for bottom popups). */
    public PopupAnimation c;

    /** Set to false by the app's bottom popups; its meaning is unknown, so this stand-in only keeps it. */
    public boolean e = true;

    /** Tapping the dimmed area outside the content dismisses the popup. */
    public boolean i = true;

    /** Focus the first EditText of the content and open the soft keyboard when shown. */
    public boolean j;

    /** Dim the screen behind the content. */
    public boolean k = true;

    /** Same as isDestroyOnDismiss. */
    public boolean l;

    public PopupInfo() {
    }
}
