/*
 * Shows recommended user cards one at a time and sends likes for them. Each onResume asks for the
 * card list and replaces the queue with it; showCard draws the head of that queue. Pass and Like
 * both drop the head and draw the next card. Like also sends the like without waiting for a reply.
 */
package com.obvovik.app.feature.fate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseListAdapter
import apiurls.ApiUrls
import app.fragment.LifecycleLoggingFragment
import app.request.ResponseCallback
import app.user.label.LabelViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import com.obvovik.app.event.user.label.LabelsEvent
import com.obvovik.net.request.RequestWithJsonDataReturn
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import ext.setVisible
import image.ImageLoader

/**
 * The main screen's fifth page: the server's recommended users, one card at a time (avatar, name,
 * age, labels); Like tells the server and Pass skips to the next card. Cards load each time the page
 * is shown.
 */
class TempFragment : LifecycleLoggingFragment() {
    /**
     * Queue of card JSON objects; index 0 is the card on screen.
     */
    private val cards = ArrayList<JsonData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_temp, container, false)
        // On an empty queue removeFirstOrNull does nothing, and showCard keeps the empty state.
        view.findViewById<View>(R.id.tvPass).setOnClickListener { cards.removeFirstOrNull(); showCard() }
        view.findViewById<View>(R.id.tvLike).setOnClickListener {
            val card = cards.removeFirstOrNull() ?: return@setOnClickListener
            // No reply handler is set, so a failed like is not retried, and the card leaves the
            // queue either way.
            RequestWithJsonDataReturn<JsonData>().apply {
                requestData.setRequestUrl(ApiUrls.CARD_LIKE).addPostData("toUid", card.optString("uid"))
            }.enqueue()
            showCard()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        val request = RequestWithJsonDataReturn<JsonData>()
        request.requestData.setRequestUrl(ApiUrls.CARD_LIST)
        request.setRequestFinishHandler(object : ResponseCallback<JsonData> {
            override fun onRequestFinish(result: JsonData) {
                // The whole queue is replaced, so a card passed earlier comes back on the next
                // resume if the server lists it again.
                cards.clear()
                cards.addAll(result.optJson("data").optJson("list").toList())
                showCard()
            }

            // On failure the queue keeps what it had.
            override fun onRequestFail(failData: FailData) {
            }
        })
        request.enqueue()
    }

    private fun showCard() {
        // A reply can arrive after the view is gone; then nothing is drawn.
        val view = view ?: return
        val card = cards.firstOrNull()
        val holder = view.findViewById<FrameLayout>(R.id.swipeCardsView)
        // The holder is emptied first so that it only ever holds one card.
        holder.removeAllViews()
        view.findViewById<View>(R.id.tvEmpty).setVisible(card == null)
        view.findViewById<View>(R.id.llActions).setVisible(card != null)
        card ?: return
        // With attachToRoot set to true this returns holder, whose subtree now contains the new
        // card's views.
        val cardView = layoutInflater.inflate(R.layout.item_temp_card_view, holder, true)
        ImageLoader.loadImage(cardView.findViewById<SimpleDraweeView>(R.id.imgAvatar), card.optString("avatar"))
        cardView.findViewById<TextView>(R.id.tvName).text = card.optString("name")
        cardView.findViewById<TextView>(R.id.tvAge).text = card.optString("age")
        val labels = BaseListAdapter<Any?>()
        labels.registerHolder(0, LabelViewHolder::class.java, 10)
        labels.setData(card.optJson("labels").toList().map { LabelsEvent.TextLabel(it) })
        cardView.findViewById<RecyclerView>(R.id.rvTag).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = labels
        }
    }
}
