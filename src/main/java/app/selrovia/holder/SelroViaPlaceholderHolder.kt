/*
 * Binds a placeholder cell that prompts the user to add private photos or private videos, choosing
 * the text by the item's subtype.
 */
package app.selrovia.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SelroViaPlaceholderBinding
import appengine.AppResources
import com.obvovik.amo.R
import com.obvovik.app.event.selrovia.SelroViaAlbumPlaceholderItem
import ek.BaseViewHolder2

class SelroViaPlaceholderHolder: BaseViewHolder2<Any>() {
    lateinit var viewBinding: SelroViaPlaceholderBinding

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        viewBinding = SelroViaPlaceholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return viewBinding.root
    }

    override fun showData(position: Int, data: Any) {
        // Data must be a SelroViaAlbumPlaceholderItem, otherwise the cast throws.
        data as SelroViaAlbumPlaceholderItem

        // This when has no else branch, so Photos and Videos must cover every subtype. Adding
        // another subtype stops compiling until it gets a branch here.
        viewBinding.tvText.text =  when(data) {
            is SelroViaAlbumPlaceholderItem.Photos -> AppResources.getString(R.string.privacy_media_add_private_photos)
            is SelroViaAlbumPlaceholderItem.Videos -> AppResources.getString(R.string.privacy_media_add_private_videos)
        }
    }
}
