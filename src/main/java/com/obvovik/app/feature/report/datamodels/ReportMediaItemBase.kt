/*
 * Base positioned list item that makes every subclass supply its view type.
 */
package com.obvovik.app.feature.report.datamodels

import com.srain.cube.views.list.ListPositionedItemBase

abstract class ReportMediaItemBase(position: Int) : ListPositionedItemBase(position) {

    abstract override fun getViewType(): Int

}
