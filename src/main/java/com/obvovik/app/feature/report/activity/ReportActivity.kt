/*
 * Hosts the report screen: after app init it shows the inflated binding under the toolbar and
 * hands it to a ReportController. On destroy it detaches the controller's text watcher from the
 * content input.
 */
package com.obvovik.app.feature.report.activity

import android.os.Bundle
import binding.ActivityReportBinding
import com.obvovik.app.feature.report.ReportController
import app.ui.ToolbarActivity

class ReportActivity : ToolbarActivity() {

    var presenter: ReportController? = null

    /**
     * Inflated lazily and only once, so setContentView and the controller share one binding.
     */
    val viewBindingLazy by lazy { ActivityReportBinding.inflate(layoutInflater) }

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)

        setLightStatusBar()
        setContentView(viewBindingLazy.root)
        initToolbar()

        presenter = ReportController(this, viewBindingLazy)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.let {
            it.binding.contentInput?.removeTextChangedListener(it.textWatcher)
        }
    }

}
