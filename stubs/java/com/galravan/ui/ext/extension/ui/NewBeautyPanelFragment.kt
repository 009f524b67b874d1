/*
 * Stand-in for the Galravan beauty SDK's NewBeautyPanelFragment (private beauty engine UI, not
 * served): lists each tab's items as TextViewCanSelect views above a ProgressPanel. Picking an
 * item runs the panel's level-2 steps (prepare, choose, seek bars, render) on level2Manager; a
 * drag of a bar goes to onProgressChanged.
 */
package com.galravan.ui.ext.extension.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galravan.ui.ext.config_type.TabData
import com.galravan.ui.ext.view_can_select.TextViewCanSelect
import ui.progress.Level2Manager
import ui.progress.ProgressChangeListener
import ui.progress.ProgressPanel

class NewBeautyPanelFragment : Fragment() {
    var tabs: List<TabData>? = null
    val level2Manager = Level2Manager()
    var onProgressChanged: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val panel = ProgressPanel(SeekBar(context), TextView(context), TextView(context), SeekBar(context),
            TextView(context), TextView(context))
        panel.onProgressChanged = { onProgressChanged?.invoke(it) }
        panel.primarySeekBar.setOnSeekBarChangeListener(ProgressChangeListener(panel))
        panel.secondarySeekBar.setOnSeekBarChangeListener(ProgressChangeListener(panel))
        level2Manager.seekBarCountListener = { panel.setVisibilityMode(it) }
        level2Manager.standardProgressListener = { panel.setProgresses(it) }
        level2Manager.dataListener = { panel.renderType = it.renderType }
        for (tab in tabs.orEmpty()) {
            val row = LinearLayout(context)
            val views = tab.items.map { item -> TextViewCanSelect(context).apply { text = item.name } }
            views.forEachIndexed { index, view ->
                view.setOnClickListener {
                    views.forEach { it.setSelect(it === view) }
                    OnPrepareLambda(tab.items, level2Manager)(index)
                    OnChooseLambda(level2Manager, tab.items)(index)
                    ShouldShowSeekBarLambda(tab.items, level2Manager)(index)
                    OnRenderLambda(tab.items, level2Manager)(index)
                }
                row.addView(view)
            }
            root.addView(row)
        }
        listOf(panel.primaryLabel, panel.primarySeekBar, panel.secondaryLabel, panel.secondarySeekBar, panel.valueLabel,
            panel.unitLabel).forEach { root.addView(it) }
        panel.setVisibilityMode(0)
        return root
    }
}
