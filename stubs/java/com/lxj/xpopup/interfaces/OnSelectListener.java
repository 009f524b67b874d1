// Stand-in for XPopup (not served): called with the position and text of the tapped BottomListPopupView item.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
