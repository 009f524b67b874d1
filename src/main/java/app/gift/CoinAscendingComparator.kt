/*
 * Orders gifts by coin value, lowest first, for sorting gift lists.
 */
package app.gift

import com.obvovik.app.feature.gift.model.Gift

class CoinAscendingComparator : Comparator<Gift> {
    override fun compare(p0: Gift, p1: Gift): Int {
        return compareValues(p0.coin, p1.coin)
    }
}
