package privacystate

/** The private album screen's selection: whether items are being picked, and the picked photo and video ids. */
data class PrivacyMediaState(
    val selectionMode: Boolean,
    val selectedPhotoIds: List<String>,
    val selectedVideoIds: List<String>,
)
