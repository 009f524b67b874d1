package com.obvovik.app.widget.tablayout;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/** Tab title of the message pager: a title with a message badge view beside it. */
public class MessageBadgePagerTitleView extends BadgePagerTitleView {

    public MessageBadgePagerTitleView(Context context) {
        super(context);
    }
}
