package app.media.listener

/** Told when the media picker's original-size check changes; the picker's options take and ignore it. */
interface OnCheckedListener
