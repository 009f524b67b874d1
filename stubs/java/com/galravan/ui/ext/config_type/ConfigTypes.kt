/*
 * Stand-in for the Galravan beauty panel's config types (private beauty engine UI, not served):
 * a tab of the panel, the items it lists, the effect an item renders, and the mapping of a seek
 * bar's position into an item's value range. Only what the panel's callers read.
 */
package com.galravan.ui.ext.config_type

/** The effect an item renders: its id (the ids of BeautyTypeMaps). */
data class RenderType(val id: Int)

/** One item of a tab: its seek bars' standard progress (0..100, one per bar), empty when it has none. */
class MakeupData(
    val name: String,
    val renderType: RenderType,
    val standardProgress: IntArray,
    val isClear: Boolean = false,
) {
    fun seekBarCount(): Int = standardProgress.size
}

class TabData(val name: String, val items: List<MakeupData>)

/** A bar position (0..100) mapped into min..max. */
fun standardProgressToDataProgress(max: Int, min: Int, standardProgress: Int): Float =
    min + (max - min) * standardProgress / 100f
