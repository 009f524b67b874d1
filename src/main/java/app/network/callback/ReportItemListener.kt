package app.network.callback

import android.content.Context
import android.content.DialogInterface
import app.report.ReportMediaHolder
import app.report.ReportUploadCallback
import appengine.ToastUtil
import callback.ResultCallback
import com.obvovik.amo.R
import com.obvovik.app.feature.lantaren.popup.LantaRenBasicToolsPopup
import report.ReportReasons
import java.util.LinkedList

/**
 * A tapped reason of the tools panel's report list: the panel's room is reported for it, through
 * the report screen's submit (ReportUploadCallback) with no pictures and the reason's label as text.
 */
class ReportItemListener(
    private val context: Context,
    private val popup: LantaRenBasicToolsPopup,
    private val labels: Array<String>,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val label = labels[which]
        val report = ReportMediaHolder(Any(), "voice_room", ReportReasons.reasons[label], popup.roomViewModel.roomId, false)
        ReportUploadCallback(LinkedList(), ResultCallback<Boolean, Int> { _, _ -> }, "tools_pannel", report, label, null)
            .onSuccess(emptyList<String>())
        ToastUtil.getInstance().postToast(context.getString(R.string.voice_room_report_sent), true)
    }
}
