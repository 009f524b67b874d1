/*
 * Groups many small callbacks into one class, where the integer kind chosen at construction picks
 * the branch each interface method runs. The companion holds one shared instance for each kind
 * from 0 to 29. apply maps a value by kind: it parses JsonData into event or model objects, reads
 * a field, or by default blocks until a ValueSource yields a value. f parses JsonData by kind.
 * accept(key, value) either moves a confirmed message into its chat list under MessageListData's
 * write lock or adds to a HashSet. get, test, encrypt and shouldDegradeHttpDNS ignore kind.
 */
package app.event.dispatch

import app.function2.ThrowingAction
import app.function2.ThrowingBiConsumer
import app.function2.ThrowingConsumer
import app.function2.ThrowingFunction
import app.function2.ThrowingPredicate
import app.message.AppMessage
import app.lantaren.RoomGiftBoxPush
import app.lantaren.RoomUserItem
import appengine.BackendFactory
import camera.Logger2
import com.alibaba.sdk.android.httpdns.DegradationFilter
import com.bytedance.applog.encryptor.EncryptorUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.srain.cube.request.JsonData
import com.obvovik.app.event.register.RiskControlEvent
import com.obvovik.app.event.user.label.LabelsEvent
import com.obvovik.app.event.voicecall.BuyCardListEvent
import com.obvovik.app.feature.chat.data.MessageListData
import com.obvovik.app.feature.conversation.data.ConversationListData
import com.obvovik.app.feature.gift.model.Gift
import com.obvovik.app.feature.main.event.ReadDotEvent
import com.obvovik.app.feature.serverpush.event.GuideActivityStartPush
import com.obvovik.app.feature.lantaren.entity.notice.LantaRenNotice
import java.util.Collections
import java.util.HashSet
import route.RouteManager
import countrycode.CountryCodeManager
import country.CountryCode
import conversation.ConversationItem
import messagefactory.MessageItemFactory
import messageitem.CustomMessageItem
import messageitem.MessageItem
import nm.ConversationSymbol
import util.ArrayUtils
import target.ChatTarget
import reactive.ValueSource
import observers.BlockingValueObserver
import encrypt.Encryptor
import readdot.ReadDotConfig
import callback.DataCallback
import callback.ResultCallback
import callback.ValueCallback
import like.LikeItemData

// Shared callback implementation; [kind] selects the behaviour of each instance.
class SwitchCallback(val kind: Int) : ThrowingFunction<Any, Any?>, ThrowingConsumer<Any>, DataCallback<Any?>, ValueCallback<Any?>, ResultCallback<Any?, Any?>, OnCompleteListener<String?>, ThrowingBiConsumer, Encryptor, JsonData.a_2, DegradationFilter, ThrowingAction, ThrowingPredicate<ChatTarget> {
    /**
     * Kinds without a case here, such as 3 or 7, fall to the default branch. It casts the input to
     * ValueSource and blocks the calling thread until the observer gets a value, so any other
     * input type throws ClassCastException.
     */
    override fun apply(o: Any): Any? {
        return when(kind) {
            0 -> LabelsEvent.TitleLabel(o as JsonData)
            1 -> BuyCardListEvent.fromJson(o as JsonData)
            2 -> (o as AppMessage).senderUid
            // Gives the code's position in the manager's list, or -1 when the code is not in that
            // list.
            5 -> CountryCodeManager.instance.countryCodes.indexOf(o as CountryCode)
            6 -> ConversationSymbol(o as JsonData)
            8 -> ReadDotConfig.parse(o as JsonData)
            9 -> Gift.Payload(o as JsonData)
            13 -> LikeItemData(o as JsonData)
            // A null RiskControlData yields null instead of throwing.
            14 -> (o as RiskControlEvent.RiskControlData?)?.url
            // Kinds 16 and 17 both turn an Int into decimal text, so 42 becomes "42".
            16, 17 -> (o as Int).toString()
            20 -> RoomUserItem(o as JsonData)
            else -> {
                val source = o as ValueSource<Any?>
                val observer = BlockingValueObserver<Any?>()
                source.subscribe(observer)
                observer.blockingGet()
            }
        }
    }

    override fun cancel() {
        return
    }

    override fun encrypt(`object`: ByteArray, n: Int): ByteArray {
        return EncryptorUtil.a(`object`, n)
    }

    /**
     * Any kind other than 12, 15, 18 and 21 builds a RoomGiftBoxPush.
     */
    override fun f(jsonData: JsonData?): Any? {
        // Kind 12 passes null JsonData on; every other kind throws on null through !!.
        return when(kind) {
            12 -> ReadDotEvent.fromJson(jsonData)
            15 -> RiskControlEvent.RiskControlData(jsonData!!)
            18 -> GuideActivityStartPush.GuidePrivilege(jsonData!!)
            21 -> LantaRenNotice(jsonData!!)
            else -> RoomGiftBoxPush(jsonData!!)
        }
    }

    /**
     * Keeps only the ConversationItem entries of the shared list and returns their conversations
     * in list order, dropping other entry types.
     */
    override fun get(): Any? {
        val list = ConversationListData.getInstance().mList
        val ll = list.filterIsInstance(ConversationItem::class.java)
        return ll.map { it.conversation }
    }

    /**
     * Only logs how the token fetch ended; the token value is never read here.
     */
    override fun onComplete(task: Task<String?>) {
        if (!task.isSuccessful) {
            Logger2.warnThrowable("FirebaseMessaging", "Fetching FCM registration token failed", task.exception)
        } else {
            Logger2.debug("FirebaseMessaging", "token received")
        }
    }

    /**
     * Kind 4 opens the route string through RouteManager, but only when BackendFactory has a
     * current fragment; otherwise nothing happens. Every other kind treats the input as a
     * Throwable and prints its stack trace.
     */
    override fun accept(o: Any) {
        when(kind) {
            4 -> {
                val s = o as String
                val activity = BackendFactory.getInstance().fragment
                if (activity != null) {
                    RouteManager.instance.open(activity, s)
                }
            }
            else -> (o as Throwable).printStackTrace()
        }
    }

    /**
     * Degrades only when both JVM proxy properties are set. For example, a host with port "8080"
     * gives true, while a host with no port parses -1 and gives false. A non-numeric port throws
     * NumberFormatException.
     */
    override fun shouldDegradeHttpDNS(hostName: String?): Boolean {
        val host: String? = System.getProperty("http.proxyHost")
        val portStr: String? = System.getProperty("http.proxyPort")
        val port: Int = Integer.parseInt(portStr ?: "-1")
        return host != null && port != -1
    }

    /**
     * Kind 10 acts only when both chats are open. Any other kind adds value to the HashSet passed
     * as key.
     */
    override fun accept(key: Any?, value: Any?) {
        when(kind) {
            10 -> {
                val pendingMessage = key as AppMessage
                val successMessage = value as AppMessage
                val data = MessageListData.instance
                if (data.isChatOpen(pendingMessage.chatToken) && data.isChatOpen(successMessage.chatToken)) {
                    data.writeLock.lock()
                    try {
                        // Move pending items into the success chat's list and swap the pending entry for the sent one
                        val pendingList = ArrayUtils.getOrDefault(data.messagesByChat, pendingMessage.chatToken.toKey(), ArrayList()) as MutableList<MessageItem>
                        val successList = ArrayUtils.getOrDefault(data.messagesByChat, successMessage.chatToken.toKey(), ArrayList()) as MutableList<MessageItem>
                        // Pending items are moved, not copied, so a pending chat of its own ends
                        // empty; a message confirmed in its own chat moves nothing.
                        if (pendingList !== successList && pendingList.isNotEmpty()) {
                            successList.addAll(pendingList)
                            pendingList.clear()
                        }
                        // Each item holding the pending message is replaced at its index, so the
                        // list size stays the same during the loop. Custom items keep the
                        // CustomMessageItem wrapper; the rest are rebuilt through
                        // MessageItemFactory.
                        for (index in 0 until successList.size) {
                            val item = successList[index]
                            if (item.message == pendingMessage) {
                                if (item is CustomMessageItem) {
                                    successList[index] = CustomMessageItem(successMessage)
                                } else {
                                    successList[index] = MessageItemFactory.create(successMessage)
                                }
                            }
                        }
                        // Re-sorts with the shared comparator because addAll appended the moved
                        // items at the end.
                        Collections.sort(successList, data.comparator)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    } finally {
                        data.writeLock.unlock()
                    }
                    // Posted only after the write lock is released, keyed by the success chat.
                    data.postListUpdate(successMessage.chatToken.toKey(), false)
                }
            }
            else -> (key as HashSet<Any?>).add(value)
        }
    }

    /**
     * Matches only targets whose type equals "SINGLE" exactly, case included.
     */
    override fun test(t: ChatTarget): Boolean {
        return t.type == "SINGLE"
    }

    companion object {
        val VARIANT_0 = SwitchCallback(0)
        val VARIANT_1 = SwitchCallback(1)
        val VARIANT_2 = SwitchCallback(2)
        val VARIANT_3 = SwitchCallback(3)
        @JvmField val VARIANT_4 = SwitchCallback(4)
        val VARIANT_5 = SwitchCallback(5)
        val VARIANT_6 = SwitchCallback(6)
        val VARIANT_7 = SwitchCallback(7)
        val VARIANT_8 = SwitchCallback(8)
        val VARIANT_9 = SwitchCallback(9)
        val VARIANT_10 = SwitchCallback(10)
        val VARIANT_11 = SwitchCallback(11)
        val VARIANT_12 = SwitchCallback(12)
        val VARIANT_13 = SwitchCallback(13)
        val VARIANT_14 = SwitchCallback(14)
        val VARIANT_15 = SwitchCallback(15)
        val VARIANT_16 = SwitchCallback(16)
        val VARIANT_17 = SwitchCallback(17)
        val VARIANT_18 = SwitchCallback(18)
        val VARIANT_19 = SwitchCallback(19)
        val VARIANT_20 = SwitchCallback(20)
        val VARIANT_21 = SwitchCallback(21)
        val VARIANT_22 = SwitchCallback(22)
        val VARIANT_23 = SwitchCallback(23)
        @JvmField val VARIANT_24 = SwitchCallback(24)
        @JvmField val VARIANT_25 = SwitchCallback(25)
        val VARIANT_26 = SwitchCallback(26)
        val VARIANT_27 = SwitchCallback(27)
        @JvmField val VARIANT_28 = SwitchCallback(28)
        val VARIANT_29 = SwitchCallback(29)
    }
}
