/*
 * Connects a SeekBar to a ProgressPanel. Every progress change writes the value, mapped into the
 * panel's min/max range, into the value label. Only user-made changes fire the panel's callbacks.
 */
package ui.progress

import android.widget.SeekBar
import com.galravan.ui.ext.config_type.standardProgressToDataProgress

class ProgressChangeListener(val panel: ProgressPanel) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, standardProgress: Int, fromUser: Boolean) {
        val dataProgress =
            standardProgressToDataProgress(panel.maxProgress, panel.minProgress, standardProgress)
                .toInt()
        panel.valueLabel.text = dataProgress.toString()
        if (fromUser) {
            // This callback gets the raw bar progress, not the mapped value shown in the label.
            panel.onProgressChanged?.invoke(standardProgress)
            // This reads the lateinit renderType only when the callback is set.
            panel.onRenderTypeChanged?.invoke(panel.renderType)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }
}
