package giftstore

/**
 * The gifts of one gift page (GiftListUtils): gifts as shown (sorting reorders them) and copy, the
 * list as the server gave it.
 */
class GiftStore<T> {
    val gifts: MutableList<T> = ArrayList()
    val copy: MutableList<T> = ArrayList()

    /** Shows the server's order again. */
    fun refresh() {
        gifts.clear()
        gifts.addAll(copy)
    }

    /** Drops the gifts when their page goes. */
    fun release() {
        gifts.clear()
        copy.clear()
    }
}
