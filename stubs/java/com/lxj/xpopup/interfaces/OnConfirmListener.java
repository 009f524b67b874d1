// Stand-in for XPopup (not served): called when the confirm button of a ConfirmPopupView is tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
