/*
 * Turns raw server push JSON into the handler object for its "key" field. Every call first writes
 * the payload to the debug log and to analytics, and in dev mode also queues a copy for
 * ServerPushWatcher. It then maps the key to a new action or push instance, and callers get null
 * for any key not listed. Several keys share one class and differ only by the integer code passed
 * in.
 */
package app.serverpush

import app.action.AccessMorePhotosAction
import app.action.AllChannelMessageAction
import app.action.UserInfoAction
import app.action.ReceptionistRewardAction
import app.action.ChatListAction
import app.action.ChatMessageAction
import app.action.DiscountProductRefreshAction
import app.action.LikeUserAction
import app.action.GuildRewardAction
import app.action.ReplyUserAction
import app.action.UnlockUserAction
import app.action.UserExtraAction
import app.action.WeightingPacketFloatAction
import analytics.AnalyticsEvent
import app.dispatch2.DevModeChecker
import app.push2.ServerPushBaseEvent
import camera.Logger2
import com.srain.cube.request.JsonData
import com.obvovik.app.event.videocall.DummyReceiveRallaLia
import com.obvovik.app.feature.developer.ServerPushWatcher
import com.obvovik.app.feature.serverpush.event.GetRewardDialogPush
import com.obvovik.app.feature.serverpush.event.GuideActivityStartPush
import com.obvovik.app.feature.serverpush.event.GuideUserMissionPush
import com.obvovik.app.feature.serverpush.event.GuildTrainingStartPush
import com.obvovik.app.feature.serverpush.event.InputAboutMePush
import com.obvovik.app.feature.serverpush.event.LanlingCommonDialogPush
import com.obvovik.app.feature.serverpush.event.LockConversationPush
import com.obvovik.app.feature.serverpush.event.MatchPush
import com.obvovik.app.feature.serverpush.event.MissionRewardPush
import com.obvovik.app.feature.serverpush.event.MultiTypePush
import com.obvovik.app.feature.serverpush.event.VideoEvaluatePush
import com.obvovik.app.log.AppLogClient

/**
 * The factory holds no state, so one instance can serve any number of calls.
 */
class ServerPushFactory {

    /**
     * Each call builds a new object and nothing is cached, so the same JSON pushed twice yields
     * two separate handlers.
     */
    fun q(jsonData: JsonData): ServerPushBaseEvent? {
        // The id is only logged, as eventId; routing depends on the key alone.
        val key = jsonData.optString("key")
        val id = jsonData.optString("id")
        Logger2.debug("ServerPushFactoryProxy", "jsonData:$jsonData")
        val logEvent = AnalyticsEvent("ServerPushFactoryProxy")
        logEvent.put("key", key)
        logEvent.put("eventId", id)
        logEvent.put("jsonData", jsonData.toString())
        // Logging runs before the key is matched, so an unknown key is still recorded even though
        // null is returned.
        AppLogClient.instance.log(logEvent)
        if (DevModeChecker.isDevMode()) {
            // Saving the raw data is handed to the watcher's executor rather than run in this
            // call.
            ServerPushWatcher.executor
                .execute(ServerPushWatcher.RawDataSaveTask(jsonData))
        }
        // Keys must match these exact strings, which mix camelCase and snake_case. Shared classes
        // are told apart by code: "showToast" gives ServerPushAction 7 and "appToast" gives 0,
        // while "enterPayProcess" and "unlockUserVideoChat" both give ChatMessageAction 4, and
        // MultiTypePush takes codes 0 to 5. A key matching no entry falls to else and returns
        // null.
        return when (key) {
            "showToast" -> ServerPushAction(jsonData, 7)
            "conversationListUpdate" -> ChatListAction(jsonData)
            "conversationDelete" -> ChatMessageAction(jsonData, 7)
            "appVoiceUpdate" -> ServerPushAction(jsonData, 1)
            "chatIntimacyChange" -> ChatMessageAction(jsonData, 2)
            "chatTimesChange" -> ServerPushAction(jsonData, 2)
            "enterPayProcess" -> ChatMessageAction(jsonData, 4)
            "appUserUpdate" -> UserInfoAction(jsonData)
            "receiveRallaLia" -> DummyReceiveRallaLia(jsonData)
            "firstUserLikesNotice" -> LikeUserAction(jsonData)
            "updateUserExtend" -> ChatMessageAction(jsonData, 5)
            "unlockUserVideoChat" -> ChatMessageAction(jsonData, 4)
            "showVerifyDialogV2" -> ServerPushAction(jsonData, 6)
            "cashPrize" -> ReceptionistRewardAction(jsonData)
            "unlockUserChat" -> UnlockUserAction(jsonData)
            "relationshipUpdate" -> ServerPushAction(jsonData, 4)
            "forbidUserChat" -> LockConversationPush(jsonData)
            "missionReward" -> MissionRewardPush(jsonData)
            "guildActivityStart" -> GuideActivityStartPush(jsonData)
            "appBasicUserUpdate" -> ChatMessageAction(jsonData, 0)
            "appUserInfoUpdated" -> ChatMessageAction(jsonData, 1)
            "multiPhoto" -> AccessMorePhotosAction(jsonData)
            "guildRewardPop" -> GuildRewardAction(jsonData)
            "depthSendGiftSuccess" -> ChatMessageAction(jsonData, 6)
            "appToast" -> ServerPushAction(jsonData, 0)
            "appUserConfigUpdate" -> UserExtraAction(jsonData)
            "commonDialog" -> LanlingCommonDialogPush(jsonData)
            "chatReachDepthRelation" -> ChatMessageAction(jsonData, 3)
            "aboutMeEmpty" -> InputAboutMePush(jsonData)
            "chatReceiveStatements" -> MultiTypePush(jsonData, 3)
            "avatarDecorationUpdate" -> MultiTypePush(jsonData, 0)
            "recommendRallaLiaSex" -> MultiTypePush(jsonData, 2)
            "alvoRixGuideStepUpdate" -> ServerPushAction(jsonData, 8)
            "showApplyCharMemberDialog" -> GetRewardDialogPush(jsonData)
            "allChannelMessage" -> AllChannelMessageAction(jsonData)
            "video_evaluate" -> VideoEvaluatePush(jsonData)
            "cardMatchSuccess" -> MatchPush(jsonData)
            "guildTrainingStart" -> GuildTrainingStartPush(jsonData)
            "guideUserMission" -> GuideUserMissionPush(jsonData)
            "union_user_message" -> MultiTypePush(jsonData, 4)
            "feedNoticeInfo" -> MultiTypePush(jsonData, 1)
            "first_charge_discount_close" -> ServerPushAction(jsonData, 3)
            "first_charge_discount_receive" -> DiscountProductRefreshAction(jsonData)
            "firstUserReplyNotice" -> ReplyUserAction(jsonData)
            "showUserWeightingPacket" -> WeightingPacketFloatAction(jsonData)
            "userBuyVipSuccess" -> MultiTypePush(jsonData, 5)
            "polaris_order_pay_success" -> ServerPushAction(jsonData, 5)
            else -> null
        }
    }
}
