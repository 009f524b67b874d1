/*
 * Hosts the beauty panel UI inside a container. On view creation it points the old panel's primary
 * and secondary actions back at this fragment's callbacks, gives tabs to both panels, runs their
 * initializers and adds the current child panel. tabsProvider and both initializers are read only
 * in onCreateView, so they must be set before it. onPrimaryAction and onSecondaryAction are read
 * each time an action fires, so they can change later. The binding is non-null only between
 * onCreateView and onDestroyView.
 */
package com.galravan.ui.ext.extension.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galravan.ui.ext.config_type.TabData
import databinding.PanelBinding

class PanelFragment : Fragment() {

    private val beautyPanel = BeautyPanelFragment()
    private val newBeautyPanel = NewBeautyPanelFragment()
    /**
     * Assigned in onCreate, which runs before onCreateView reads it. It holds newBeautyPanel, so
     * that is the child added to the container.
     */
    private lateinit var currentFragment: Fragment
    private var binding: PanelBinding? = null

    var onPrimaryAction: (() -> Unit)? = null
    var onSecondaryAction: (() -> Unit)? = null
    var tabsProvider: (() -> List<TabData>?)? = null
    var beautyPanelInitializer: ((BeautyPanelFragment) -> Unit)? = null
    var newPanelInitializer: ((NewBeautyPanelFragment) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentFragment = newBeautyPanel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PanelBinding.inflate(inflater, container, false)

        beautyPanel.onPrimary = BeautyPanelPrimaryLambda(this)
        beautyPanel.onSecondary = BeautyPanelSecondaryLambda(this)
        // the old panel is only set up when tabs are available
        tabsProvider?.invoke()?.let { tabs ->
            beautyPanel.tabs = tabs
            beautyPanelInitializer?.invoke(beautyPanel)
        }

        // The new panel always gets a tabs value, which may be null, and its initializer runs
        // either way.
        newBeautyPanel.tabs = tabsProvider?.invoke()
        newPanelInitializer?.invoke(newBeautyPanel)

        // A child already in the container, such as one restored after the view is recreated, is
        // not added a second time.
        if (childFragmentManager.findFragmentById(binding!!.container.id) == null) {
            childFragmentManager.beginTransaction().apply {
                add(binding!!.container.id, currentFragment)
                commit()
            }
        }

        binding!!.retryButton.setOnClickListener { view ->
        }
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("extension_log_tag", "PanelFragment onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the fragment does not hold the destroyed view; the binding!! calls are
        // valid only between these two callbacks.
        binding = null
    }

    companion object {
    }
}
