/*
 * Turns a user home page JSON response into read-only fields and, as a side effect, posts two chat
 * tasks for the profile's user id to ConversationManager. The init block reads the top-level
 * object and its "user" object, partly through the inherited userJsonData. It also reads the
 * nested "charmInfo", "generosityInfo", "family" and "officialPropaganda" objects and derives a
 * few values along the way. Derived values depend on fields set earlier in the same block, so the
 * order of assignments matters. The two bubble image parameters are built last from the icon URLs.
 */
package com.obvovik.app.event.user

import com.srain.cube.request.JsonData
import com.obvovik.app.event.user.label.LabelsEvent
import com.obvovik.app.feature.vip.model.VipInfo
import com.obvovik.base.model.User
import com.obvovik.base.utils.extensions.dpToPx
import com.obvovik.cachewebviewlib.jsbridge.CallbackRunnable
import image.BubbleLayout
import jsonutil.transformJsonList
import app.util5.ObservableLists
import app.im.message.ConversationManager
import app.im.message.DelayedAction
import model.FeedImage
import model.GiftWallItem
import model.Tag

class UserHomePageEvent(requestTag: Any, jsonData: JsonData) :
    BaseUserInfoEvent(requestTag, jsonData) {
    val lantaRenId: String
    val account: Boolean

    val newLabel: Boolean
    val name: String
    val nationalFlag: String
    val country: String
    val lantaRenOpen: Boolean
    val liveRoomOpen: Boolean
    val cancellation: String
    val verify: String
    val giftWallLightUp: String
    val subscribe: Boolean
    val black: Boolean

    val vipInfo: VipInfo
    val tags: List<Tag>
    val feedImages: List<FeedImage>
    val feedCount: String
    val charmingInfo: JsonData
    val charmingIcon: String
    val charmingNum: Int
    val charmingLevel: String
    val generosityInfo: JsonData
    val generosityNum: Int
    val generosityIcon: String
    val generosityLevel: String
    val hidingCharmingAndGenerosity: Boolean
    val guardInfo: GuardInfo
    val realGiftWallList: List<GiftWallItem>
    val giftWallList: List<GiftWallItem>

    val familyStatus: String
    val levelIcon: String
    val officialPropaganda: JsonData
    val officialStatus: Boolean
    val manUser: User
    val womanUser: User

    val officialRingPic: String

    val proposeDay: String
    val router: String
    val ringName: String

    val videoAnswerScale: String
    val videoEvaluateScore: String

    val rtcPermission: String

    val labels: List<LabelsEvent.TitleLabel>

    val generosityIconLoadParam: BubbleLayout
    val charmingIconLoadParam: BubbleLayout

    /**
     * True only for an exact, case-sensitive match of "videoCall"; any other value gives false.
     */
    fun hasRtcPermission(): Boolean {
        return "videoCall" == rtcPermission
    }

    class GuardInfo(jsonData: JsonData)

    init {
        /**
         * These three values are read straight from the "user" object and serve only the two tasks
         * posted below, which are queued before any field is assigned.
         */
        val uid = jsonData.optJson("user").optString("id")
        val newLabel = jsonData.optJson("user").optBoolean("newLabel")
        val vipType = jsonData.optJson("user").optString("vipType")

        /**
         * Both tasks are keyed by the same uid; the second one passes vipType along with a fixed
         * 0.
         */
        ConversationManager.postChatTask(uid, CallbackRunnable(uid, newLabel))
        ConversationManager.postChatTask(uid, DelayedAction(uid, vipType, 0))
        lantaRenId = jsonData.optJson("user").optString("lantaRenId")
        account = jsonData.optBoolean("accost")
        /**
         * This field comes from the inherited userJsonData, separately from the local newLabel
         * that went to the posted task.
         */
        this.newLabel = userJsonData.optBoolean("newLabel")
        name = userJsonData.optString("name")
        nationalFlag = userJsonData.optString("nationalFlag")
        country = userJsonData.optString("country")
        lantaRenOpen = userJsonData.optBoolean("lantaRen")
        liveRoomOpen = userJsonData.optBoolean("liveRoom")
        cancellation = jsonData.optString("cancellation")
        verify = userJsonData.optString("verify")
        giftWallLightUp = jsonData.optString("giftWallLightUp")
        subscribe = jsonData.optBoolean("subscribe")
        black = jsonData.optBoolean("black")

        vipInfo = VipInfo(jsonData.optJson("vipInfo"))
        /**
         * Each string in the "tags" array becomes one Tag; feedImages below does the same with its
         * image strings.
         */
        tags = ObservableLists.map(jsonData.optJson("tags").asList<String>()) { tag -> Tag(tag) }
        feedImages = ObservableLists.map(jsonData.optJson("feedImages").asList<String>()) { FeedImage(it) }
        feedCount = jsonData.optString("feedCount")
        charmingInfo = jsonData.optJson("charmInfo")
        charmingIcon = charmingInfo.optString("icon")
        /**
         * charmingNum and generosityNum must be set before hidingCharmingAndGenerosity is derived
         * from them.
         */
        charmingNum = charmingInfo.optInt("value")
        charmingLevel = charmingInfo.optString("level")
        generosityInfo = jsonData.optJson("generosityInfo")
        generosityNum = generosityInfo.optInt("value")
        generosityIcon = generosityInfo.optString("icon")
        generosityLevel = generosityInfo.optString("level")
        /**
         * Both are hidden when either value is negative: charm 12 with generosity -1 gives true,
         * while 0 and 0 gives false.
         */
        hidingCharmingAndGenerosity = charmingNum < 0 || generosityNum < 0

        guardInfo = GuardInfo(jsonData.optJson("guardInfo"))

        /**
         * realGiftWallList keeps every parsed item, while giftWallList below holds at most the
         * first three.
         */
        realGiftWallList = transformJsonList(jsonData.optJson("giftWall")) { itemData -> GiftWallItem(itemData) }
        /**
         * The end index is the smaller of the size and 3, so 5 items give indices 0 to 2 and 2
         * items give both; subList returns a view of realGiftWallList rather than a copy.
         */
        giftWallList = realGiftWallList.subList(
            0,
            if (realGiftWallList.size <= 3) realGiftWallList.size else 3
        )
        /**
         * Both family values come from the same "family" object.
         */
        familyStatus = jsonData.optJson("family").optString("status")
        levelIcon = jsonData.optJson("family").optString("levelIcon")

        /**
         * officialStatus, the two users and the ring fields below are all read from this one
         * object.
         */
        officialPropaganda = jsonData.optJson("officialPropaganda")
        officialStatus = officialPropaganda.optBoolean("status")
        manUser = User.fromJson(officialPropaganda.optJson("manUser"))
        womanUser = User.fromJson(officialPropaganda.optJson("womanUser"))
        officialRingPic = officialPropaganda.optString("officialRingPic")
        proposeDay = officialPropaganda.optString("proposeDay")
        router = officialPropaganda.optString("router")
        ringName = officialPropaganda.optString("ringName")

        /**
         * Strips every percent sign, so "85%" becomes "85"; a value without one is kept unchanged.
         */
        videoAnswerScale =
            jsonData.optString("videoAnswerScale").replace("%", "")
        videoEvaluateScore = jsonData.optString("videoEvaluateScore")
        rtcPermission = jsonData.optString("rtcPermission")

        labels = transformJsonList(jsonData.optJson("labels")) { LabelsEvent.TitleLabel(it) }

        /**
         * The icon URLs must already be set. Each builder gets an 80 by 24 dp size converted to
         * pixels and the circle flag. The same var is reused for the charm builder once the
         * generosity one is built.
         */
        var bubbleBuilder = BubbleLayout.Builder().url(generosityIcon)
        bubbleBuilder.width = 80.dpToPx().toInt()
        bubbleBuilder.height = 24.dpToPx().toInt()
        bubbleBuilder.circle = true
        generosityIconLoadParam = bubbleBuilder.build()

        bubbleBuilder = BubbleLayout.Builder().url(charmingIcon)
        bubbleBuilder.width = 80.dpToPx().toInt()
        bubbleBuilder.height = 24.dpToPx().toInt()
        bubbleBuilder.circle = true
        charmingIconLoadParam = bubbleBuilder.build()
    }
}
