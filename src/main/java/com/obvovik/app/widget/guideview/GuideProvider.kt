package com.obvovik.app.widget.guideview

import android.view.LayoutInflater
import android.view.View
import com.obvovik.app.util.extension.toDp

/**
 * A guide's component under its provider names: its view, its offsets in dp, and in getRadius and
 * getPadding the fit position (16/32/48) and anchor side (1-5) that GuideBuilder.Component reads.
 */
interface GuideProvider : GuideBuilder.Component {
    fun createView(inflater: LayoutInflater): View

    fun getOffsetX(): Int

    fun getOffsetY(): Int

    fun getRadius(): Int

    fun getPadding(): Int

    override fun getView(inflater: LayoutInflater): View = createView(inflater)

    override fun getAnchor(): Int = getPadding()

    override fun getFitPosition(): Int = getRadius()

    override fun getXOffset(): Int = getOffsetX().toDp

    override fun getYOffset(): Int = getOffsetY().toDp
}
