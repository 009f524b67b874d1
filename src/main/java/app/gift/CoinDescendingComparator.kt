/*
 * Orders gifts by coin value, highest first, by swapping the arguments.
 */
package app.gift

import com.obvovik.app.feature.gift.model.Gift

class CoinDescendingComparator : Comparator<Gift> {
    override fun compare(p0: Gift, p1: Gift): Int {
        return compareValues(p1.coin, p0.coin)
    }
}
