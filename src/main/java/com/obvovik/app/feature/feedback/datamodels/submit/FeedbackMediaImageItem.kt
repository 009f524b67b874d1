/*
 * Image media item whose load parameters are built once from its path when the item is created.
 */
package com.obvovik.app.feature.feedback.datamodels.submit

import image.BubbleLayout

class FeedbackMediaImageItem(position: Int, path: String) : FeedbackMediaCommonItem(position, path) {

    /**
     * 72 and 8f are passed to the builder as the size and the radius.
     */
    val imageLoadParam: BubbleLayout = BubbleLayout.Builder().url(path)
        .size(72).radius(8f)
        .build()

    override fun getViewType(): Int {
        return 0
    }
}
