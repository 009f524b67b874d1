// Stand-in for XPopup (com.lxj.xpopup, not served): PopupAnimation, the entrance animation of a popup.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Grows from slightly smaller while fading in, around the popup's centre. */
    ScaleAlphaFromCenter
}
