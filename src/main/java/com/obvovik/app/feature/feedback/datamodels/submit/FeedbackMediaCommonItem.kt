/*
 * Base for media items that carry a file path, and each subclass picks its own view type.
 */
package com.obvovik.app.feature.feedback.datamodels.submit

abstract class FeedbackMediaCommonItem(position: Int, val path: String) : FeedbackMediaItemBase(position) {

    abstract override fun getViewType(): Int
}
