package gift

import app.gift.GiftRequests
import java.util.Collections

/** Chat gift bookkeeping: which gift animations were played, and loading the ones still pending. */
class GiftManager private constructor() {

    private val playedBillIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** Records that the animation of the gift with [billId] has been shown. */
    fun markGiftPlayed(billId: String?) {
        if (!billId.isNullOrEmpty()) {
            playedBillIds.add(billId)
        }
    }

    fun isGiftPlayed(billId: String?): Boolean = billId != null && playedBillIds.contains(billId)

    /** Requests the gifts from [fromUid] whose animations were not played yet; the result event carries [requestTag]. */
    fun requestChatGifts(requestTag: Any, fromUid: String?) {
        GiftRequests.requestNotPlayedAnimations(requestTag, fromUid)
    }

    /** Gift sets reserved for onboarding guides. */
    object Guide {
        /** Gifts sent during the new-girl (AlvoRix) onboarding; their animations are skipped while it runs. */
        object AlvoRix {
            val giftKeys: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
        }
    }

    companion object {
        @JvmStatic
        val instance: GiftManager by lazy { GiftManager() }
    }
}
