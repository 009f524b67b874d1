package com.obvovik.app.widget.guideview

import android.view.LayoutInflater
import android.view.View

/** A guide's highlight: its view and where it sits (offsets, corner radius and padding in dp). */
interface GuideProvider {
    fun createView(inflater: LayoutInflater): View

    fun getOffsetX(): Int

    fun getOffsetY(): Int

    fun getRadius(): Int

    fun getPadding(): Int
}
