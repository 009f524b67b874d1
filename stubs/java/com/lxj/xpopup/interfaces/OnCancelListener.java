// Stand-in for XPopup (not served): called when the cancel button of a ConfirmPopupView is tapped.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
