package app.common;

/** The app that opened this one for a session, and whether it did so through an app link. */
public final class SourceAppInfo {
    public final String callingApplicationPackage;
    public final boolean openedByAppLink;

    public SourceAppInfo(String callingApplicationPackage, boolean openedByAppLink) {
        this.callingApplicationPackage = callingApplicationPackage;
        this.openedByAppLink = openedByAppLink;
    }
}
