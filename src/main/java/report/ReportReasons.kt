package report

/** Why a party room is reported: the label shown in the reasons list, and the reason code sent with the report. */
object ReportReasons {
    val reasons: Map<String, String> = linkedMapOf(
        "Pornography" to "porn",
        "Harassment" to "harassment",
        "Fraud" to "fraud",
        "Violence" to "violence",
        "Other" to "other",
    )
}
