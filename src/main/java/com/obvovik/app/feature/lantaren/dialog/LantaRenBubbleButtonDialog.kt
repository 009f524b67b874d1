/*
 * Shows a bottom sheet listing the signed-in user's chat bubble images, built once in
 * onViewCreated from the user's sent and received backgrounds. An inline adapter loads each image
 * with Glide. The list is fixed when the view is created and is not refreshed while the sheet is
 * open.
 */
package com.obvovik.app.feature.lantaren.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LantaRenBubbleMenuBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvovik.amo.R
import userdata.UserData

/** The room's bubble menu: the signed-in user's chat bubble styles (sent and received), a row each. */
class LantaRenBubbleButtonDialog : BottomSheetDialogFragment() {

    class Holder(val row: LantaRenBubbleMenuBinding) : RecyclerView.ViewHolder(row.rootView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_voice_room_bubble_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val user = UserData.instance.user
        /**
         * Null, empty and literal "null" values are dropped, so the list holds zero, one or two
         * entries; with no signed-in user it is empty.
         */
        val styles = listOfNotNull(user?.getmImChatSendBg(), user?.getmImChatReceiveBg()).filter { it.isNotEmpty() && it != "null" }
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(LantaRenBubbleMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: Holder, position: Int) {
                Glide.with(holder.row.styleImage).load(styles[position]).into(holder.row.styleImage)
                // The progress bar is hidden as soon as a row is bound, without waiting for the
                // image to load.
                holder.row.progressBar.visibility = View.GONE
            }

            // The count comes from the same captured styles list that onBindViewHolder indexes, so
            // positions always stay in range.
            override fun getItemCount() = styles.size
        }
    }
}
