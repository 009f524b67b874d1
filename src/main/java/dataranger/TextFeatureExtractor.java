package dataranger;

/**
 * DataRanger reporting settings: the app id, the report endpoint and whether debug reporting is on.
 */
public final class TextFeatureExtractor {
    public static boolean debugMode;
    public static String dataRangerAppId;
    public static String dataRangerReportUrl;

    private TextFeatureExtractor() {
    }
}
