/*
 * Callback for a change in visibility, given as one boolean.
 */
package app.fragment

public interface VisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }
