/*
 * Media item that builds an ImageLoadParam for its path once, at construction, with size 72 and
 * radius 8, and reports view type 0.
 */
package com.obvovik.app.feature.report.datamodels

import image.BubbleLayout as ImageLoadParam

class ReportMediaImageItem(position: Int, path: String) : ReportMediaCommonItem(position, path) {

    val imageLoadParam: ImageLoadParam

    init {
        imageLoadParam = ImageLoadParam.Builder().url(path)
            .apply {
                size(72)
                radius(8f)
            }
            .build()
    }

    override fun getViewType(): Int = 0

}
