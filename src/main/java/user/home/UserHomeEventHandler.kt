/*
 * Fills AmoUserActivity's profile page from main-thread EventBus events. The home-page event sets
 * photos, indicator, voice-room entry, texts, badges, labels and the message and like controls in
 * one pass. Block, follow and photo-access events just call activity.loadData, which leads to a
 * new home-page event. Every handler except the sticky one first drops events whose request tag
 * differs from the activity's.
 */
package user.home

import android.graphics.LinearGradient
import android.graphics.Shader
import appengine.AppResources
import appengine.ToastUtil
import com.obvovik.amo.R
import com.obvovik.app.event.temp.UserRelationModifyEvent
import com.obvovik.app.event.user.AccessMorePhotosEvent
import com.obvovik.app.event.user.BlackUserEvent
import com.obvovik.app.event.user.UserHomePageEvent
import com.obvovik.app.feature.user.AmoUserActivity
import com.obvovik.app.widget.AmoOnlineView
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils
import views.setGone
import views.setInvisible
import views.setVisible
import views.setVisibleIf

class UserHomeEventHandler(private val activity: AmoUserActivity) : SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserHomePageEvent) {
        // Events from other requests are dropped, so another screen's user data never overwrites
        // this page.
        if (event.isNotFromThisRequestTag(activity.requestTag)) return
        val binding = activity.binding
        val mPhotos = event.photos
        val adapter = activity.photoAdapter
        adapter.setData(mPhotos)

        val mPhotosInfo = ArrayList<AmoUserActivity.PhotoIndicatorAdapter.Item>()
        // Indicator items mirror the photos one to one, with only the first flagged. For example,
        // three photos give the flags true, false, false.
        mPhotos.forEachIndexed { i, it -> mPhotosInfo.add(i, AmoUserActivity.PhotoIndicatorAdapter.Item(it, i == 0)) }
        val adapter1 = activity.photoIndicatorAdapter
        activity.lantaRenId = event.lantaRenId
        // An empty lantaRenId hides the open-voice-room entry.
        val hasVoice2 = event.lantaRenId.isNotEmpty()
        binding.llHasOpenLantaRen.setVisibleIf(hasVoice2)
        adapter1.setData(mPhotosInfo)
        // The selection is then synced to the pager's current page, so a reload keeps the
        // highlight on the photo being shown.
        adapter1.setSelectedPosition(binding.viewPager.currentItem)

        val hasSoliloquy = event.soliloquy.isNotEmpty()
        binding.groupAboutMe.setVisibleIf(hasSoliloquy)
        binding.tvAboutMe.text = event.soliloquy

        // 在线状态
        AmoOnlineView.setOnlineStatus(binding.onlineView, event.onlineInfo)

        // 用户信息
        binding.tvName.text = event.name + " ," + event.age
        if (event.nameColor) {
            val label = binding.tvName
            //先获取字符串长度
            val length = label.text.length
            // Text width is estimated as character count times text size. For example, 10
            // characters at 40px give a 400px gradient, after which REPEAT restarts the colours.
            val avWidth = length * label.textSize
            //颜色2可以为输入颜色的渐变色
            val shader = LinearGradient(
                0f, 0f, avWidth, 0f, AppResources.getColor(R.color.color_3C8AFF), AppResources.getColor(
                    R.color.color_FF48CC
                ), Shader.TileMode.REPEAT
            )
            label.paint?.shader = shader
        }

        val hasLabel = event.newLabel
        binding.imgNew.setVisibleIf(hasLabel)

        // Only users whose sex is "WOMAN" get a verification badge. Any verify value other than
        // "success" shows the unverified image.
        if (event.user.sex == "WOMAN") {
            if (event.verify == "success") {
                binding.imgVerify.setVisible()
                binding.imgVerify.setImageResource(R.drawable.verify_human_detail_verified)
            } else {
                binding.imgVerify.setVisible()
                binding.imgVerify.setImageResource(R.drawable.verify_human_detail_unverified)
            }
        } else {
            binding.imgVerify.setGone()
        }

        // Any non-empty vipType shows the same VIP badge.
        val vipType = event.vipType.isNotEmpty()
        binding.imgVipLabel.setVisibleIf(vipType)

        binding.tvLocationDesc.text = event.locationDescText
        val hasLocal = event.locationDescText.isNotEmpty()
        binding.tvLocationDesc.setVisibleIf(hasLocal)

        // Both message controls get the whole event attached through ViewUtils.bindData.
        ViewUtils.bindData(binding.bottomBar.messageButton, event)
        ViewUtils.bindData(binding.imgMessage, event)

        // 用户标签
        val labelAdapter = activity.labelAdapter
        labelAdapter.labels = event.labels
        labelAdapter.notifyDataSetChanged()

        // Message, greeting and like controls are set only when viewing another user. On the
        // user's own page they keep their existing state.
        if (!activity.user.isSelf) {
            binding.imgMessage.setVisible()

            // showLikeView chooses the short greeting animation plus the like button; otherwise
            // the long animation is used without it. When account is true the animation shows and
            // the message icon is hidden but keeps its space.
            if (event.showLikeView) {
                if (event.account) {
                    binding.animaHiShort.setVisible()
                    binding.imgMessage.setInvisible()
                } else {
                    binding.animaHiShort.setGone()
                    binding.imgMessage.setVisible()
                    binding.imgMessage.setImageResource(R.drawable.user_page_message_ic)
                }
                binding.imgMessage.setImageResource(R.drawable.user_page_message_ic)
                binding.imgLike.setVisible()
            } else {
                binding.animaHiShort.setGone()

                if (event.account) {
                    binding.animaHiLong.setVisible()
                    binding.imgMessage.setInvisible()
                } else {
                    binding.animaHiLong.setGone()
                    binding.imgMessage.setVisible()
                    binding.imgMessage.setImageResource(R.drawable.user_page_message_long_ic)
                }
                binding.imgLike.setGone()

            }
        }

        // A cancelled account is still rendered in full, then the logged-out toast is shown.
        if (event.cancellation == "cancelled") {
            ToastUtil.getInstance().postToast(AppResources.getString(R.string.user_logged_out), true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BlackUserEvent) {
        if (event.isNotFromThisRequestTag(activity.requestTag)) return

        // A block result has no toast of its own and only triggers a full reload of the page.
        activity.loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserRelationModifyEvent) {
        if (event.isNotFromThisRequestTag(activity.requestTag)) return
        // A relation change shows the follow-success toast and then reloads.
        ToastUtil.getInstance().postToast(activity.getString(R.string.follow_success), true)
        activity.loadData()
    }

    /**
     * Because this subscriber is sticky, an AccessMorePhotosEvent posted before registration is
     * still delivered. It reloads with no request tag check.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: AccessMorePhotosEvent) {
        activity.loadData()
    }

}
