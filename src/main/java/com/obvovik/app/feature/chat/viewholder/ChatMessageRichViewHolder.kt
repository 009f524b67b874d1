/*
 * Binds a shared-content chat message to a row. createView inflates the row through the base
 * holder and caches the content text, cover image and click-label views, which showData then fills
 * for each item before wiring a tap on the row to the router.
 */
package com.obvovik.app.feature.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvovik.amo.R
import com.obvovik.app.router.Router
import app.chat.holder.BaseChatMessageHolder
import chatmessage.ChatMessageShareData
import uu.setClickListener

abstract class ChatMessageRichViewHolder<T: ChatMessageShareData> : BaseChatMessageHolder<Any>() {

    lateinit var mView: View
    lateinit var tvContent : TextView
    lateinit var ivCover : ImageView

    lateinit var tvClick: TextView

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View{
        mView = super.createView(layoutInflater, parent)
        tvContent = mView.findViewById(R.id.tv_content)
        ivCover = mView.findViewById(R.id.iv_avatar)
        tvClick = mView.findViewById(R.id.tv_click)
        return mView
    }

    override fun showData(position: Int, data: Any) {
        val item = data as ChatMessageShareData
        bindBaseData(position, item as T)
        tvContent.text = item.content
        // Adds a trailing arrow to the label, so a clickText of "Open" is shown as "Open > ".
        tvClick.text = (item.clickText + " > ")
        // Glide ties the request to the ImageView, so binding a reused row replaces the earlier
        // load instead of stacking a second one.
        Glide.with(ivCover).load(item.coverUrl).into(ivCover)
        // The listener is set again on every bind, so a tap opens the item currently bound rather
        // than the one the row showed first.
        mView.setClickListener {
            Router.getInstance().openLantaRen(item)
        }
    }

}
