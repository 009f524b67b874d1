/*
 * Handles a tap on a row of the room share popup. The first row opens a user list screen for the
 * popup's room. Any other row is read from the adapter and, if it holds a RoomShareUser, starts a
 * launched task in the popup's scope for that user. Each branch logs the click through ShareHelper
 * first, and the popup is dismissed after every tap.
 */
package com.obvovik.app.feature.lantaren.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvovik.app.feature.lantaren.activity.ShareUsersListActivity;
import com.obvovik.app.feature.lantaren.entity.RoomShareUser;
import com.obvovik.app.util.extension.KtExtensionKt;

import kotlin.jvm.internal.Intrinsics;

import listener.ItemClickListener;

import app.util4.ShareHelper;

public final class SharedUserClickListener implements ItemClickListener {

    public final LantaRenSharedPopup popup;
    public final Context context;

    public SharedUserClickListener(LantaRenSharedPopup popup, Context context) {
        this.popup = popup;
        this.context = context;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LantaRenSharedPopup popup = this.popup;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(popup, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(view, "view");
        // Position 0 is handled by its position alone and never reads an adapter item.
        if (position == 0) {
            ShareHelper.logAllPopupButtonClick("share_to", "contact", "voice_room_share", (String) null, (String) null, popup.roomId, (String) null, 184);
            Intent intent = new Intent(context, ShareUsersListActivity.class);
            intent.putExtra("roomId", popup.roomId);
            // The flag is added only when the given context is not an Activity, because the intent
            // is started from whatever context the listener holds.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        } else {
            // getItemOrNull gives null for a position out of range, and an item that is not a
            // RoomShareUser is also treated as null, so such taps only dismiss the popup.
            Object item = adapter.getItemOrNull(position);
            RoomShareUser roomShareUser = null;
            if (item instanceof RoomShareUser) {
                roomShareUser = (RoomShareUser) item;
            }
            if (roomShareUser != null) {
                String roomId = popup.roomId;
                String id = roomShareUser.getId();
                // A null user id is logged as an empty string.
                ShareHelper.logAllPopupButtonClick("share_to", "friend", "voice_room_share", (String) null, (String) null, roomId, id == null ? "" : id, 56);
                KtExtensionKt.launchTask(popup.scope, new LantaRenSharedPopup$mAdapter$2$1$1$2$1(popup, roomShareUser, context, null));
            }
        }
        popup.dismiss();
    }
}
