/*
 * Wires the "me" tab's buttons to the router, dialogs and popups once the view is ready, and
 * refreshes the name and avatar each time the page shows. Sign-in is a request whose answer comes
 * back as SignInInfoJsonEvent to a handler bound to this fragment. A successful answer opens
 * SignInInfoDialog, and a later SignInDialogCloseEvent leads on to the sign-in history.
 */
package com.obvovik.app.feature.main.mine

import android.content.Intent
import android.os.Bundle
import apiurls.ApiUrls
import appengine.ToastUtil
import com.obvovik.app.events.user.signin.SignInDialogCloseEvent
import com.obvovik.app.events.user.signin.SignInInfoJsonEvent
import com.obvovik.app.user.signin.SignInInfoDialog
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MineFragmentBinding
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.event.myprivilege.data.bean.PrivilegeBean
import com.obvovik.app.feature.gift.MyBackpackActivity
import com.obvovik.app.feature.lantaren.popup.RoomRechargeAndExchangePopup
import com.obvovik.app.feature.myprivilege.dialog.AmoPrivilegeOpenVipDialog
import com.obvovik.app.router.Router
import image.ImageLoader
import userdata.UserData

/**
 * The "me" tab: the user's avatar and name (tap to edit the profile), verification, sign-in,
 * VIP privileges and the entries to the user's other pages.
 */
class MineFragment : BaseViewBindingFragment<MineFragmentBinding>() {

    /**
     * Drawn in the horizontal privilege row; its items list starts empty.
     */
    val privilegeAdapter = PrivilegeAdapter()

    override fun onViewReady() {
        super.onViewReady()
        // No view binding means there is no view, so nothing is wired.
        val binding = binding ?: return
        binding.rvPrivilege.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvPrivilege.adapter = privilegeAdapter
        // The edit icon and the avatar both open the user's own profile page.
        binding.imgEdit.setOnClickListener { activity?.let { Router.getInstance().openAmoUserProfile(it, UserData.instance.user, "mine") } }
        binding.imgAvatar.setOnClickListener { activity?.let { Router.getInstance().openAmoUserProfile(it, UserData.instance.user, "mine") } }
        binding.imgVerify.setOnClickListener { context?.let { Router.getInstance().openAuthentication(it, null) } }
        binding.ivSignIn.setOnClickListener {
            JsonEventRequest(this, SignInInfoJsonEvent::class.java).apply {
                requestData.requestUrl = ApiUrls.signInUrl
                // The handler below has a branch for failed answers (isFailed), which this setting
                // asks to have delivered.
                setPostEventWhenFail(true)
            }.enqueue()
        }
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            /** Today's sign-in: its popup, or (refused) the server's word and the history. */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: SignInInfoJsonEvent) {
                // A refused sign-in shows the server's message and then opens the history with the
                // source "mine".
                if (event.isFailed) {
                    ToastUtil.getInstance().postToast(event.resultMessage, true)
                    context?.let { Router.getInstance().openSignInHistory(it, "mine") }
                    return
                }
                // The popup gets the answer's popInfo under "data" and is added to the child
                // fragment manager, so it belongs to this tab.
                SignInInfoDialog().apply { arguments = Bundle().apply { putSerializable("data", event.popInfo) } }
                    .show(childFragmentManager, "SignInInfoDialog")
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: SignInDialogCloseEvent) {
                // The history is opened with a different source here than after a refused sign-in.
                context?.let { Router.getInstance().openSignInHistory(it, "sign_in_success_popup") }
            }
        })
        // Both the gold VIP label and the privilege block open the same gold VIP dialog.
        binding.tvGoldVip.setOnClickListener { AmoPrivilegeOpenVipDialog.show("gold", "mine") }
        binding.clVipPrivilege.setOnClickListener { AmoPrivilegeOpenVipDialog.show("gold", "mine") }
        binding.imgSet.setOnClickListener { context?.let { Router.getInstance().openSetting(it) } }
        binding.imgBackpack.setOnClickListener { context?.let { it.startActivity(Intent(it, MyBackpackActivity::class.java)) } }
        binding.imgWallet.setOnClickListener { activity?.let { RoomRechargeAndExchangePopup.show(it, "", "mine") } }
        binding.discountProduct.root.setOnClickListener { Router.getInstance().openDiscountProducts(context, "mine") }
        binding.invitePup.setOnClickListener { DialogMineInviteFriends().show(childFragmentManager, "invite_friends") }
    }

    override fun onPageShow() {
        super.onPageShow()
        val binding = binding ?: return
        // Runs on every show, so a name or avatar changed elsewhere appears on return; with no
        // signed-in user, the old values stay.
        val user = UserData.instance.user ?: return
        binding.tvNickname.text = user.name
        ImageLoader.loadImage(binding.imgAvatar, user.avatar)
    }

    /** VIP privileges shown in the privilege row. */
    class PrivilegeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items: MutableList<PrivilegeBean> = ArrayList()

        /**
         * Changes to items appear only after this, which redraws every row.
         */
        fun refresh() {
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            // 8 dp in pixels, e.g. 24 px at density 3.0.
            val pad = (8 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(pad, pad, pad, pad)
            return object : RecyclerView.ViewHolder(text) {}
        }

        /**
         * A null title shows an empty row.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].title.orEmpty()
        }

        override fun getItemCount() = items.size
    }

    companion object {
        /** Read by callers only to load this class. */
        @JvmField
        var classInit = 0
    }
}
