package com.obvovik.app.widget.tablayout;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * Tab title of the backpack pager: a badge title whose badge can be shown or hidden while it stays
 * attached.
 */
public class BackpackPagerTitleView extends BadgePagerTitleView {

    public BackpackPagerTitleView(Context context) {
        super(context);
    }

    /** Shows or hides the badge view; nothing happens before a badge view is set. */
    public void setBadgeVisible(boolean visible) {
        View badge = getBadgeView();
        if (badge != null) {
            badge.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
