package app.media.capture

/** How the media picker's camera option stores its capture; the picker's options only hold it. */
class CaptureStrategy
