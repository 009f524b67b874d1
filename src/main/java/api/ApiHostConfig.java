package api;

/**
 * URLs on the API host that the push receipt and the upload layer call. The paths sit beside the
 * other endpoints under /api/polaris and, like ApiUrls', carry no host: the request layer
 * (http.HttpCall) sends them to the API host with its scheme.
 */
public final class ApiHostConfig {
    private static final String BASE_URL = "/api/polaris";

    /** Acknowledges a server push event that asked for a receipt. */
    public static final String EVENT_RECEIPT_URL = BASE_URL + "/event/receipt";
    /** Asks where (bucket, key, credentials) a file is to be uploaded. */
    public static final String uploadInfoUrl = BASE_URL + "/upload/get-upload-info";

    private ApiHostConfig() {
    }
}
