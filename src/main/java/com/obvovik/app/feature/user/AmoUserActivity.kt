/*
 * Builds its layout in code: an avatar, the name and a chat button in a vertical column inside a
 * scroll view. The user from the intent is drawn at once. Then loadData fetches the profile on a
 * plain thread, merges the answer into the shared user cache and redraws from that cache on the UI
 * thread. The views are kept in nullable fields, which showUser checks before drawing.
 */
package com.obvovik.app.feature.user

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseActivity
import com.bumptech.glide.Glide
import apiurls.ApiUrls
import com.obvovik.app.router.Router
import com.obvovik.net.request.RequestWithJsonDataReturn
import com.obvovik.base.data.UserInfoDataProvider
import com.srain.cube.request.JsonData
import com.obvovik.base.model.User

/**
 * Another user's page ("key_user", opened from "from"): the user's avatar and name, with a button
 * to chat. [loadData] refreshes the user from the server (a visit of the page there).
 */
class AmoUserActivity : BaseActivity() {

    val requestTag = Any()

    /**
     * With no usable "key_user" extra, a User is built from the "uid" extra and an empty JSON map.
     * Its uid can then be null, in which case loadData sends nothing.
     */
    val user: User by lazy { (intent.getSerializableExtra("key_user") as? User) ?: User(intent.getStringExtra("uid"), JsonData.newMap()) }

    val from: String by lazy { intent.getStringExtra("from").orEmpty() }

    /** Party room the user is in, or "" (set when the page data arrives). */
    var lantaRenId: String = ""

    val photoIndicatorAdapter = PhotoIndicatorAdapter()

    private var avatarView: ImageView? = null
    private var nameView: TextView? = null

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        val pad = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        column.setPadding(pad, pad, pad, pad)
        val avatar = ImageView(this)
        avatar.scaleType = ImageView.ScaleType.CENTER_CROP
        // The height equals the screen width in pixels, while the width fills the padded column.
        // The avatar is therefore slightly taller than it is wide.
        column.addView(avatar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels))
        val name = TextView(this)
        column.addView(name)
        val chat = Button(this)
        chat.text = "Message"
        chat.setOnClickListener { Router.getInstance().openChat(user.uid, null, from) }
        column.addView(chat)
        val scroll = ScrollView(this)
        scroll.addView(column)
        setContentView(scroll)
        avatarView = avatar
        nameView = name
        showUser(user)
        loadData()
    }

    fun loadData() {
        // Without a uid there is nothing to ask for, so the page keeps only what the intent gave.
        val uid = user.uid ?: return
        // the user's page (user/profile of uid, which the server counts as a visit), kept in the user cache
        val request = RequestWithJsonDataReturn<JsonData>()
        request.requestData.setRequestUrl(ApiUrls.USER_PROFILE).addQueryData("uid", uid)
        Thread {
            // Any failure of the synchronous request becomes a null result, so the page keeps
            // showing the user it already has.
            val result = runCatching { request.requestSync() }.getOrNull()
            runOnUiThread {
                // The cache is updated even after the activity is destroyed; only the redraw is
                // skipped then.
                result?.let { UserInfoDataProvider.instance.updateUsersFromJsonList(listOf(it.optJson("data"))) }
                // The page draws from the cache rather than from the raw answer, so after a failed
                // request it still shows whatever the cache holds for this uid.
                if (!isDestroyed) UserInfoDataProvider.instance.getCachedUser(uid)?.let { showUser(it) }
            }
        }.start()
    }

    private fun showUser(shown: User) {
        nameView?.text = shown.name
        avatarView?.let { Glide.with(it).load(shown.avatar).into(it) }
    }

    /** Dots under the photo pager; the selected one marks the photo shown. */
    class PhotoIndicatorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class Item(val url: String, var selected: Boolean)

        private val items = ArrayList<Item>()

        fun setData(list: List<Item>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        fun setSelectedPosition(position: Int) {
            // At most one item ends up selected; a position outside the list clears every mark.
            items.forEachIndexed { i, item -> item.selected = i == position }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val dot = TextView(parent.context)
            dot.text = "●"
            return object : RecyclerView.ViewHolder(dot) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The selected dot is fully opaque and the others are drawn at 40% alpha.
            holder.itemView.alpha = if (items[position].selected) 1f else 0.4f
        }

        override fun getItemCount() = items.size
    }
}
