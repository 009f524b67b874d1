package app.media.listener

/** Told of the media picker's selection; the picker's options only hold it. */
interface OnSelectedListener
