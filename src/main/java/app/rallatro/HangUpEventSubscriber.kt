/*
 * Listens on the main thread for PayMethodFilterEvent on behalf of a hang-up confirm dialog. It
 * ignores any event whose request tag is not the dialog's.
 */
package app.rallatro

import com.obvovik.app.event.coin.PayMethodFilterEvent
import com.obvovik.app.feature.videocall.dialog.HangUpConfirmDialog
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HangUpEventSubscriber(
  private val dialog: HangUpConfirmDialog,
) : SimpleEventHandler() {
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: PayMethodFilterEvent) {
    if (event.isNotFromThisRequestTag(dialog.requestTag)) return
  }
}
