/*
 * Shows one album slot built from risk-control data: the photo, an action icon, an under-review
 * label and a warning. createView inflates the layout and wires the icon's click. showData then
 * loads the image, picks the icon and label states, writes the slot index into the data and binds
 * that data to the icon. The click handler reads the bound data back from the icon's tag. The
 * companion asks for camera and media permissions, opens the media selector and keeps albumCount
 * as state shared by every holder.
 */
package com.obvovik.app.feature.user.viewholder

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import com.obvovik.app.event.register.RiskControlEvent
import com.obvovik.app.event.user.UserDeletePhotoEvent
import com.obvovik.app.media.selector.MediaSelector
import com.obvovik.permission.XYPermissionManager
import appengine.BackendFactory
import ek.BaseViewHolder2
import app.util3.makeGone
import app.util3.makeVisible
import app.util3.setVisibleIf
import image.BubbleLayout as ImageLoadParam
import image.ImageLoader
import uu.bindData
import uu.setClickListener
import us.PermissionGrantedCallback

class AmoUserAlbumWithRiskControlViewHolder : BaseViewHolder2<RiskControlEvent.RiskControlData>() {
    companion object {
        /**
         * Returns without doing anything when there is no current fragment. Once the permissions
         * are granted, it selects one item and passes 2 for slot 0 and 4 for any other slot.
         */
        fun selectPicture(position: Int) {
            val fragment = BackendFactory.instance.fragment ?: return
            val permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
            XYPermissionManager.create(fragment)
                .addPermission(permissions)
                .request(PermissionGrantedCallback({
                    MediaSelector.instance.select(1, true, if (position == 0) 2 else 4, false)
                }, fragment, false))
        }
        /**
         * These are companion fields, so they are shared across all holders rather than kept per
         * item.
         */
        var albumLoaded = false
        var albumCount = 0
    }


    private var photoView: SimpleDraweeView? = null
    private var underReviewText: TextView? = null
    private var warnText: TextView? = null
    private var updateIcon: ImageView? = null

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val rootView = layoutInflater.inflate(R.layout.item_amo_album, parent, false)
        this.photoView = rootView.findViewById(R.id.imgPhoto)
        updateIcon = rootView.findViewById(R.id.imgUpdate)
        // The icon does what it shows: slot 0 edits the avatar, an empty slot adds a photo, a filled one deletes it.
        updateIcon?.setClickListener { v ->
            val data = v.tag as RiskControlEvent.RiskControlData
            // Records the tapped slot's index in the shared albumCount before the picker or the
            // delete event starts.
            albumCount = data.position
            // For example, slot 0 always opens the picker, even when it already has a photo. Slot
            // 3 with an empty url also opens the picker, and slot 3 with a url posts a delete
            // event.
            if (albumCount == 0 || data.url.isEmpty()) selectPicture(albumCount) else UserDeletePhotoEvent().post()
        }
        underReviewText = rootView.findViewById(R.id.tvUnderReview)
        warnText = rootView.findViewById(R.id.tvWarn)
        return rootView
    }

    override fun showData(position: Int, itemData: RiskControlEvent.RiskControlData) {
        val riskControlData = itemData
        photoView?.let {
            val builder = ImageLoadParam.Builder().url(riskControlData.url)
            builder.placeholder = R.drawable.album_default_ic
            builder.size(109)
            builder.cornerRadius(16f)
            ImageLoader.load(it, builder.build())
        }

        // The icon choice follows the same rule as the click handler: edit for slot 0, add for an
        // empty slot and delete for a filled one.
        if (position == 0) updateIcon?.setImageResource(R.drawable.edit_avatar_ic)
        else if (riskControlData.url.isEmpty()) updateIcon?.setImageResource(R.drawable.add_photo_ic)
        else updateIcon?.setImageResource(R.drawable.del_photo_ic)

        if (riskControlData.url.isEmpty()) {
            if (riskControlData.reviewing) underReviewText?.makeVisible()
            else underReviewText?.makeGone()
        }

        // The warning shows only for a filled slot where primary or secondary is false. For
        // example, a url with primary true and secondary false shows it, and an empty url always
        // hides it.
        warnText?.setVisibleIf(riskControlData.url.isNotEmpty() && (!riskControlData.primary || !riskControlData.secondary))
        // The final label state is visible only when the slot has a url and is under review. Any
        // other combination hides it.
        if (riskControlData.url.isNotEmpty() && riskControlData.reviewing) underReviewText?.makeVisible()
        else underReviewText?.makeGone()

        // The index is written into the item before binding, so the click handler receives the
        // slot's current position.
        riskControlData.position = position
        updateIcon?.bindData(riskControlData)
    }
}
