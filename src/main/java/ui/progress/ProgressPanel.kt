/*
 * Holds the views of a panel with up to two sliders and their labels, together with a progress
 * range and callback hooks. ProgressChangeListener reads the range, renderType and hooks when a
 * slider moves. Callers set progress from an array of one or two values and choose how many
 * sliders are shown.
 */
package ui.progress

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.galravan.ui.ext.config_type.RenderType

class ProgressPanel(
    val primarySeekBar: SeekBar, val primaryLabel: TextView,
    val secondaryLabel: TextView, val secondarySeekBar: SeekBar,
    val valueLabel: TextView, val unitLabel: TextView,
) {
    /**
     * ProgressChangeListener uses minProgress and maxProgress to map bar progress to the shown
     * value. They default to 0 and 100.
     */
    var minProgress: Int = 0

    var maxProgress: Int = 100

    /**
     * Reading this before it is set throws. That happens if a user drags a slider while
     * onRenderTypeChanged is set.
     */
    lateinit var renderType: RenderType

    var onRenderTypeSelected: ((RenderType) -> Unit)? = null

    var onRenderTypeChanged: ((RenderType) -> Unit)? = null

    var onValueChanged: ((Int) -> Unit)? = null

    /**
     * Receives the raw bar progress on user changes, as passed by ProgressChangeListener.
     */
    var onProgressChanged: ((Int) -> Unit)? = null

    var onReset: (() -> Unit)? = null

    var onRenderTypeConfirmed: ((RenderType) -> Unit)? = null

    fun setProgresses(progressArray: IntArray) {
        // Arrays of any size other than one or two are ignored. With one value, the secondary
        // slider keeps whatever progress it had.
        when (progressArray.size) {
            1 -> primarySeekBar.progress = progressArray[0]
            2 -> {
                primarySeekBar.progress = progressArray[0]
                secondarySeekBar.progress = progressArray[1]
            }
        }
    }

    fun applyProgresses(progress: IntArray) {
        // Applies the same size rule as setProgresses, with the same effect.
        when (progress.size) {
            1 -> {
                primarySeekBar.progress = progress[0]
            }
            2 -> {
                primarySeekBar.progress = progress[0]
                secondarySeekBar.progress = progress[1]
            }
        }
    }

    // 0: all hidden, 1: primary slider only, 2: both sliders
    fun setVisibilityMode(mode: Int) {
        // Any mode other than 0, 1 or 2 leaves visibility unchanged. Mode 1 also hides the value
        // and unit labels, so those labels show only in mode 2.
        when (mode) {
            0 -> {
                primarySeekBar.visibility = View.GONE
                primaryLabel.visibility = View.GONE
                secondaryLabel.visibility = View.GONE
                secondarySeekBar.visibility = View.GONE
                valueLabel.visibility = View.GONE
                unitLabel.visibility = View.GONE
            }
            1 -> {
                primarySeekBar.visibility = View.VISIBLE
                primaryLabel.visibility = View.VISIBLE
                secondaryLabel.visibility = View.GONE
                secondarySeekBar.visibility = View.GONE
                valueLabel.visibility = View.GONE
                unitLabel.visibility = View.GONE
            }
            2 -> {
                primarySeekBar.visibility = View.VISIBLE
                primaryLabel.visibility = View.VISIBLE
                secondaryLabel.visibility = View.VISIBLE
                secondarySeekBar.visibility = View.VISIBLE
                valueLabel.visibility = View.VISIBLE
                unitLabel.visibility = View.VISIBLE
            }
        }
    }
}
