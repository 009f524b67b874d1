// Stand-in for XPopup (not served), R8-renamed PopupInfo as the app spells it (assigned to
// BasePopupView.a_5); all its fields come from com.lxj.xpopup.core.PopupInfo.
package mh;

import com.lxj.xpopup.core.PopupInfo;

public class e_2 extends PopupInfo {
}
