/*
 * Renders a sent deep-relationship gift message in the chat list. createView looks up the four
 * child views once and may post an onboarding completion event. showData then fills those views
 * from a GiftMessage on every bind. The text and background depend on whether the message is a
 * response and on its level, and the gift icon is picked from the gift key. The send status is
 * drawn first through the base holder's bindStatus.
 */
package app.chat.holder2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import com.obvovik.app.constants.chat.onboarding.OnboardingPhase
import com.obvovik.app.events.user.onboarding.chat.OnboardingPhaseDeepRelationshipGiftCompletedInChatEvent
import java.util.concurrent.atomic.AtomicBoolean
import app.chat.holder.BaseChatSendStatusHolder
import app.onboarding.OnboardingManager
import image.ImageLoader
import appengine.AppResources as ResourceUtils
import message.GiftMessage

class SendDepthGiftViewHolder : BaseChatSendStatusHolder<GiftMessage>() {

    private var bgImage: ImageView? = null
    private var contentText: TextView? = null
    private var avatarView: SimpleDraweeView? = null
    private var giftImage: ImageView? = null

    /**
     * This flag is set by the first createView that finds the onboarding phase active, so one
     * holder instance posts the completion event at most once. Every holder instance has its own
     * flag, so other rows can still post it.
     */
    private val giftGuideShown = AtomicBoolean(false)

    override val layoutResId: Int
        get() = R.layout.amo_item_chat_message_send_gift

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        return super.createView(layoutInflater, parent).apply {
            bgImage = findViewById(R.id.imgBg)
            contentText = findViewById(R.id.tv_content)
            avatarView = findViewById(R.id.ivLeftAvatar)
            giftImage = findViewById(R.id.imgGift)

            // The event is posted only while OnboardingManager reports the deep-relationship gift
            // phase. Outside that phase the flag stays false, so a later createView on this
            // instance can still post it.
            if (!giftGuideShown.get() && OnboardingManager.instance.isInPhase(OnboardingPhase.CHAT_DEEP_RELATIONSHIP_GIFT)) {
                giftGuideShown.set(true)
                OnboardingPhaseDeepRelationshipGiftCompletedInChatEvent().post()
            }
        }
    }

    override fun showData(adapterPosition: Int, itemData: GiftMessage) {
        bindStatus(adapterPosition, itemData)

        // 头像
        ImageLoader.loadAvatar(avatarView, itemData.sender, 56, true, 1, R.color.colorWhiteNinetyOpacity, false, 0f)

        // 文案 + bg
        if (itemData.isResponse) {
            contentText?.text = ResourceUtils.getString(R.string.yes_we_can)
            // Only level 1 gets the first background. Any other level, such as 0 or 2, falls
            // through to the second variant, and the same split applies to the non-response branch
            // below.
            bgImage?.setImageResource(
                if (itemData.level == 1) R.drawable.chat_deep_relationship_return_gift_to_you_bg
                else R.drawable.chat_deep_relationship_return_gift_to_you_bg2
            )
        } else {
            contentText?.text = ResourceUtils.getString(R.string.can_we_get_more_intimate)
            bgImage?.setImageResource(
                if (itemData.level == 1) R.drawable.chat_deep_relationship_send_gift_to_you_bg
                else R.drawable.chat_deep_relationship_send_gift_to_you_bg2
            )
        }

        // 礼物icon
        val giftRes = when (itemData.gift) {
            "MAN_FL_GIFT" -> R.drawable.depth_relationships_cell_gift_girl
            "WOMAN_QKL_GIFT" -> R.drawable.depth_relationships_cell_gift_boy
            "WOMAN_QKL_GIFT_2" -> R.drawable.depth_relationships_cell_gift_boy2
            "MAN_FL_GIFT_2" -> R.drawable.depth_relationships_cell_gift_girl2
            else -> R.drawable.depth_relationships_cell_gift_girl
        }
        // Any gift key not listed in the when, including an unknown or empty one, shows the same
        // icon as MAN_FL_GIFT.
        giftImage?.setImageResource(giftRes)
    }
}
