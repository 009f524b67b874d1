/*
 * Add-media slot in the submit list, using view type 1, while image items use 0.
 */
package com.obvovik.app.feature.feedback.datamodels.submit

class FeedbackMediaAddItem(position: Int) : FeedbackMediaItemBase(position) {

    override fun getViewType(): Int {
        return 1
    }

}
