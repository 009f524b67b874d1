/*
 * Abstract base for a notice. Subclasses supply the id, text, background URL and text colour. The
 * base holds a position pair and a room-owner flag that owner() sets fluently.
 */
package app.notice

abstract class NoticeData {
    var xy: Pair<Float, Float> = 0f to 0f
    var roomOwner: Boolean = false
    fun owner(roomOwner: Boolean = false): NoticeData {
        this.roomOwner = roomOwner
        return this
    }
    abstract fun id():String
    abstract fun text(): String
    abstract fun bgUrl(): String
    abstract fun textColor(): String
    override fun toString(): String {
        return "NoticeData(xy=$xy, roomOwner=$roomOwner)"
    }
}
