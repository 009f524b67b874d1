/*
 * Abstract positioned item carrying a path, leaving the view type to subclasses.
 */
package com.obvovik.app.feature.report.datamodels

abstract class ReportMediaCommonItem(position: Int, val path: String) : ReportMediaItemBase(position) {

    abstract override fun getViewType(): Int

}
