// Stand-in for XPopup (com.lxj.xpopup, not served): helper of the impl popups that finds a view of
// the popup's (app-owned) layout by id name.
package com.lxj.xpopup.impl;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

final class ImplViews {

    private ImplViews() {
    }

    static View find(BasePopupView popup, String idName) {
        View root = popup.getPopupImplView();
        return root != null ? find(root, idName) : null;
    }

    static View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id != 0 ? root.findViewById(id) : null;
    }

    static TextView text(BasePopupView popup, String idName) {
        View view = find(popup, idName);
        return view instanceof TextView ? (TextView) view : null;
    }
}
