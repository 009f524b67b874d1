/*
 * Stand-in for the Galravan beauty SDK's older BeautyPanelFragment (private beauty engine UI, not
 * served). PanelFragment configures it but never shows it; it keeps what it is given.
 */
package com.galravan.ui.ext.extension.ui

import androidx.fragment.app.Fragment
import com.galravan.ui.ext.config_type.TabData

class BeautyPanelFragment : Fragment() {
    var onPrimary: (() -> Unit)? = null
    var onSecondary: (() -> Unit)? = null
    var tabs: List<TabData> = emptyList()
}
