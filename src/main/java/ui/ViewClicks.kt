package ui

import android.view.View
import click.ClickHelper

/** Sets [action] as this view's click handler; taps closer than 500 ms to the last accepted one are dropped. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener(ClickHelper.SafeClickListener(action))
}
