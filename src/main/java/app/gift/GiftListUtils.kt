/*
 * Holds one shared gift store per gift type, plus helpers for paging and selection. setGifts finds
 * a store through storeFor, replaces its lists and can call refresh, while the selection helpers
 * read or rewrite each gift's isSelected flag.
 */
package app.gift

import com.obvovik.app.feature.gift.model.Gift
import giftstore.GiftStore

object GiftListUtils {
    /**
     * 普通礼物
     */
    val commonGifts = GiftStore<Gift>()

    /**
     * 贵族礼物
     */
    val vipGifts = GiftStore<Gift>()

    /**
     * 背包礼物
     */
    val backpackGifts = GiftStore<Gift>()

    fun pageCount(datas: List<Gift>, pageSize: Int): Int {
        val size = datas.size
        // Rounds up: 17 gifts at page size 8 give 2 + 1 = 3 pages, and a pageSize of zero throws.
        return if (size % pageSize == 0) size / pageSize else size / pageSize + 1
    }

    fun indexOfSelected(gifts: List<Gift>): Int {
        if (gifts.isEmpty()) {
            return -1
        }
        run gifts@{
            gifts.forEachIndexed { index, gift ->
                if (gift.isSelected) {
                    // This return leaves indexOfSelected itself, not just the lambda, because
                    // forEachIndexed is inline.
                    return index
                }
            }
        }
        return -1
    }

    fun storeFor(type: GiftType): GiftStore<Gift> {
        return when (type) {
            GiftType.CommonGiftType -> {
                commonGifts
            }
            GiftType.VipGiftType -> {
                vipGifts
            }
            GiftType.BackpackGiftType -> {
                backpackGifts
            }
        }
    }

    /**
     * 选中第一个可用的礼物
     */
    fun selectFirstValid(gifts: List<Gift>): Int {
        if (gifts.isEmpty()) {
            return -1
        }
        var selected = false
        var index = -1;
        run loop@{
            gifts.forEachIndexed { i, g ->
                if (g.isValid && !selected) {
                    g.isSelected = true;
                    index = i;
                    selected = true;
                } else {
                    g.isSelected = false
                }
            }
        }
        return index
    }

    /**
     * 设置礼物
     */
    fun setGifts(type: GiftType, gifts: List<Gift>, isNotifyRefresh: Boolean) {
        val store = storeFor(type);
        // The snapshot is taken before clearing, so passing the store's own gifts list does not
        // empty it.
        val copyGifts = gifts.toList()
        store.gifts.clear()
        store.copy.clear()
        store.gifts.addAll(copyGifts)
        store.copy.addAll(copyGifts)
        if (isNotifyRefresh) {
            storeFor(type).refresh()
        }
    }
}
