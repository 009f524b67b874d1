/*
 * Drives a room notice view: incoming notice data decides whether the view is shown or hidden, and
 * drags, deletes and text edits go back through RoomService.submitRoomText. attach must run first,
 * because it builds the shower and drag listener that the other methods use and registers this
 * presenter for main-thread EventBus events. detach unregisters it. currentNotice is the notice
 * that submits target, while noticeInfo holds the last shown data so repeats are skipped.
 * ignoreRtcUpdates works as an edit mode: when true, dragging is enabled on show, text updates are
 * handled and notices from rtc messages are ignored.
 */
package app.lantaren.notice

import app.binding.NoticeViewBinding
import app.dispatch4.DispatchTask
import app.notice.NoticeData
import camera.Logger2
import com.obvovik.app.feature.lantaren.entity.notice.EnableLantaRenNoticeEvent
import com.obvovik.app.feature.lantaren.entity.notice.ReceiveLantaRenNoticeInfoEvent
import com.obvovik.app.feature.lantaren.entity.notice.UpdateLantaRenNoticeTextEvent
import com.obvovik.app.feature.lantaren.entity.notice.LantaRenNoticeInfo
import com.obvovik.app.feature.lantaren.service.RoomService
import com.obvovik.app.feature.lantaren.viewholder.noice.LantaRenNoticeShower
import image.drag.ImageDragTouchListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LantaRenNoticePresenter : BaseLantaRenNoticePresenter(), ImageDragTouchListener.DragCallback {

    /**
     * Both are created in attach; reading either before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lantaRenNoticeShower: LantaRenNoticeShower
    private lateinit var lantaRenNoticeToucher: ImageDragTouchListener

    /**
     * Passed as the first argument to every submitRoomText call in this class.
     */
    private val lock = Any()
    /**
     * Set by showNotice before its duplicate check and by the enable event; its id is what drag,
     * delete and text submits send.
     */
    private var currentNotice: NoticeData? = null
    /**
     * Last data passed on to the view; showNotice compares its toString() with new data to skip
     * repeats.
     */
    private var noticeInfo: LantaRenNoticeInfo? = null
    var ignoreRtcUpdates: Boolean = false

    /** Whether the signed-in user owns the room (set by the room page from the room's info). */
    var roomOwner = false

    /**
     * Sends the text currently in the editor with the new drag position; nothing is sent without a
     * binding, a current notice or a page title.
     */
    override fun onPositionChanged(pos: Pair<Float, Float>) {
        Logger2.debug("voice-room-notice",
                "request move notice view from user move, xy:$pos")
        val binding = this.binding ?: return
        val curNotice = this.currentNotice ?: return
        val editorText = binding.noticeLayout.noticeText.text.toString()
        pageTitle?.apply {
            RoomService.submitRoomText(lock, this, curNotice.id(), editorText, pos)
        }
    }

    /**
     * Submits an empty text for the current notice id with the last drag position and the extra
     * true flag. The view is then hidden even when nothing was submitted because the title or
     * notice was missing.
     */
    override fun onDeleteTriggered() {
        Logger2.debug("voice-room-notice",
                "request delete notice view from owner move ")
        pageTitle?.apply title@{
            currentNotice?.id()?.apply {
                RoomService.submitRoomText(lock, this@title, this, "", lantaRenNoticeToucher.relativePosition, true)
            }
        }
        lantaRenNoticeShower.hideNotice("owner move to delete")
    }

    /**
     * binding must be non-null here or the !! throws; EventBus registration comes last, so events
     * are handled only once the shower and drag listener exist.
     */
    override fun attach(host: androidx.appcompat.app.AppCompatActivity, binding: NoticeViewBinding?, pageTitle: String?) {
        super.attach(host, binding, pageTitle)
        this.lantaRenNoticeShower = LantaRenNoticeShower(binding!!)
        this.lantaRenNoticeToucher = ImageDragTouchListener(binding, this)
        EventBus.getDefault().register(this)
    }

    /**
     * Clears the same fields as the base version and also unregisters from EventBus, so a later
     * attach can register again.
     */
    override fun detach() {
        host = null
        binding = null
        EventBus.getDefault().unregister(this)
    }


    fun showNotice(data: LantaRenNoticeInfo, from: String) {
        currentNotice = data
        // Equality is by toString(), so data with the same string form counts as unchanged.
        // currentNotice was already replaced above, so later submits still use the new object.
        if (noticeInfo?.toString() == data.toString()) {
            // 数据一样不要做后续工作
            return
        }
        noticeInfo = data
        Logger2.debug("voice-room-notice",
                "request show notice view from $from, data:$data ")
        // Missing or deleted notices hide the view, and the reason passed along tells which case
        // applied and where the data came from.
        if (!data.hasRoomNotice() || data.deleted) {
            // 如果没有展示数据或者数据被删除的情况，将调用该函数
            lantaRenNoticeShower.hideNotice(if (data.deleted) "owner deleted from $from" else "notice data is null from $from")
            return
        }
        // Dragging is enabled only in edit mode, and owner() gets the same flag.
        lantaRenNoticeToucher.setActive(ignoreRtcUpdates)
        lantaRenNoticeShower.enableNoticeView(data.owner(ignoreRtcUpdates), from)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EnableLantaRenNoticeEvent) {

        Logger2.debug("voice-room-notice",
                "receive enable notice event, dismissAction:" + event.dismissAction
                        + ", data:" + event.notice + " ")
        this.currentNotice = event.notice
        // A dismiss action does not show anything: it submits the notice's resource id with its
        // default text at the current drag position. Otherwise the view is shown as owner with
        // dragging on.
        if (event.dismissAction) {
            val noticeData = event.notice
            pageTitle?.apply {
                RoomService.submitRoomText(lock, this, noticeData.resourceId, noticeData.defaultText, lantaRenNoticeToucher.relativePosition)
            }
        } else {
            lantaRenNoticeToucher.setActive(true)
            lantaRenNoticeShower.enableNoticeView(event.notice.owner(true), "owner add")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateLantaRenNoticeTextEvent) {
        // Text updates are acted on only in edit mode.
        if (!ignoreRtcUpdates) {
            return
        }
        Logger2.debug("voice-room-notice",
                "receive update notice text event, data:" + event.text + " ")
        // A finished edit submits the final text for the current notice. An unfinished one posts a
        // DispatchTask for the drag listener and its binding to the binding root's queue, and does
        // nothing if the listener has no binding.
        if (event.done) {
            val text = event.text
            this.currentNotice?.apply notice@{
                pageTitle?.apply {
                    RoomService.submitRoomText(lock, this, this@notice.id(), text, lantaRenNoticeToucher.relativePosition)
                }
            }
        } else {
            val binding = lantaRenNoticeToucher.getBinding() ?: return
            binding.root.post(DispatchTask(lantaRenNoticeToucher, binding, 26))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReceiveLantaRenNoticeInfoEvent) {
        Logger2.debug("voice-room-notice",
                "receive add / update notice event from rtc msg, data:" + event.notice + " ")
        // Outside edit mode, remote data is shown; in edit mode it is dropped, so it does not
        // replace the notice being edited.
        if (!ignoreRtcUpdates) {
            // 当前不是可编辑状态，用户可以收到rtc消息展示结果
            showNotice(event.notice, "rtc")
        }
    }

}
