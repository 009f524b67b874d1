/*
 * Shows a gift banner for each push in a batch that has a positive prizeCoin and is either
 * unrestricted or meant for the current user. If a banner is already on screen, the push is stored
 * as a BannerItem in the banner's pendingBanners instead of replacing the one being shown.
 */
package com.obvovik.app.feature.lantaren.activity

import app.lantaren.RoomGiftBoxPush
import com.obvovik.app.feature.lantaren.view.SendGiftBannerLayout
import userdata.UserData

/** 礼物 banner 回调 */
private class GiftBannerListener(private val activity: RoomActivity) :
    (List<RoomGiftBoxPush>) -> Unit {
    override fun invoke(list: List<RoomGiftBoxPush>) {
        for (push in list) {
            // An empty onlyShowUid means every user sees the push; otherwise it must equal the
            // current user's uid.
            if (push.prizeCoin <= 0 || (push.onlyShowUid.isNotEmpty() && push.onlyShowUid != UserData.instance.uid)) {
                continue
            }
            val sender = push.sender
            val giftName = push.giftName
            val prizeCoin = push.prizeCoin
            val banner = activity.binding.sendGiftBanner
            // 正在展示 banner 时先排队
            if (banner.isShowing) {
                banner.pendingBanners.add(
                    SendGiftBannerLayout.BannerItem(
                        sender.uid,
                        sender.avatar,
                        sender.name,
                        giftName,
                        prizeCoin
                    )
                )
                continue
            }
            banner.showBanner(
                sender.avatar,
                sender.name,
                giftName,
                prizeCoin,
                sender.uid
            )
        }
    }
}
