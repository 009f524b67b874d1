/*
 * Root of the submit media items, which passes position up and leaves each subclass to choose its
 * view type.
 */
package com.obvovik.app.feature.feedback.datamodels.submit

import com.srain.cube.views.list.ListPositionedItemBase

abstract class FeedbackMediaItemBase(position: Int) : ListPositionedItemBase(position) {

    abstract override fun getViewType(): Int
}
