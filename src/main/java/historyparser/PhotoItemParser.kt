package historyparser

import app.function2.ThrowingFunction
import com.obvovik.app.feature.feedback.datamodels.history.FeedbackItem
import com.srain.cube.request.JsonData

/** Reads one row of the feedback history. */
object PhotoItemParser {
    @JvmField
    val parser = ThrowingFunction<JsonData, FeedbackItem> { FeedbackItem(it) }
}
