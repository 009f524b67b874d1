/*
 * Keeps label selection state in one shared object whose mutable fields any caller can read or
 * replace, with no synchronization or reset here.
 */
package app.label

import com.obvovik.app.event.user.label.LabelsEvent

object LabelState {
    var selectedLabelId : String = ""
    var selectedLabelName : String = ""
    var defaultLabelId : String = ""
    var pendingLabelKey : String = ""
    var isLoaded = false

    var selectedLabels = ArrayList<String>()
    var textLabelsAll: List<LabelsEvent.TextLabel> = ArrayList()
    var textLabelsSelected: List<LabelsEvent.TextLabel> = ArrayList()
}
