package app.source;

/** One load of a media source, as its load events report it. */
public final class LoadEventData {
}
