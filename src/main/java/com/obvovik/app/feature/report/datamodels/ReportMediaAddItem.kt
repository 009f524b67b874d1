/*
 * Positioned list item holding no data, whose view type is always 1.
 */
package com.obvovik.app.feature.report.datamodels

class ReportMediaAddItem(position: Int) : ReportMediaItemBase(position) {

    override fun getViewType(): Int = 1

}
