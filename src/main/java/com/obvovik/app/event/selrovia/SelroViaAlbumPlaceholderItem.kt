package com.obvovik.app.event.selrovia

import app.listadapter.ListItem

/** The upload tile (view type 1) of the photos or the videos tab. */
sealed class SelroViaAlbumPlaceholderItem : ListItem {
    override fun getViewType() = 1

    object Photos : SelroViaAlbumPlaceholderItem()

    object Videos : SelroViaAlbumPlaceholderItem()
}
