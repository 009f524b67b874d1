package com.obvovik.app.base.mvvm;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the view-model driven dialogs: a BaseBindingDialogFragment whose model is handed in by
 * the subclass itself.
 */
public abstract class BaseMvvmDialog<VB extends ViewBinding> extends BaseBindingDialogFragment<VB> {
}
