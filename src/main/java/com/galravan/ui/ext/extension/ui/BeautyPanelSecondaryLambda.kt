/*
 * Calls the panel's current onSecondaryAction when invoked; null means nothing happens.
 */
package com.galravan.ui.ext.extension.ui

class BeautyPanelSecondaryLambda(private val panel: PanelFragment) : () -> Unit {

    override fun invoke() {
        panel.onSecondaryAction?.invoke()
    }

}
