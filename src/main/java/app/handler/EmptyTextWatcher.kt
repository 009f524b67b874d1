/*
 * Declares a text watcher whose onTextChanged override does nothing.
 */
package app.handler

import text.SimpleTextWatcher as TextWatcherAdapter

class EmptyTextWatcher : TextWatcherAdapter() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
