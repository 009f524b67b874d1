package ui.progress

import com.galravan.ui.ext.config_type.MakeupData
import com.galravan.ui.ext.config_type.RenderType

/**
 * The beauty panel's second level (the items of a tab): which item is current and the callbacks
 * that its item lambdas run when one is picked.
 */
class Level2Manager {
    var currentIndex = -1
    var backToLevel1Listener: (() -> Unit)? = null
    var onChoose: ((MakeupData) -> Unit)? = null
    var onDefaultProgress: ((Int) -> Unit)? = null
    var onPrepare: ((RenderType) -> Unit)? = null
    var onBeforeRender: (() -> Unit)? = null
    var onRender: ((RenderType) -> Unit)? = null
    var onClearRender: ((RenderType) -> Unit)? = null
    var seekBarCountListener: ((Int) -> Unit)? = null
    var standardProgressListener: ((IntArray) -> Unit)? = null
    var dataListener: ((MakeupData) -> Unit)? = null
}
