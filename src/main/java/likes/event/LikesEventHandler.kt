/*
 * Updates a likes fragment on the main thread. A likes list result sets the title and count texts
 * and the hidden-view state. A VIP refresh asks the list presenter to load its first page again.
 */
package likes.event

import com.obvovik.amo.R
import com.obvovik.app.event.like.LikesListEvent
import com.obvovik.app.event.user.UserOpenVipRefreshEvent
import com.obvovik.app.feature.moment.fragment.LikesFragment
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.likeslist.LikesListPresenter
import appengine.AppResources
import app.util3.setVisibleIf

class LikesEventHandler(val fragment: LikesFragment) : SimpleEventHandler() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikesListEvent) {
        fragment.requireBinding().tvTitleAmo.text = "${event.totalNum}  ${AppResources.getString(R.string.likes)}"
        fragment.requireBinding().tvNum.text = "${event.totalNum}"
        // The same hideView value drives this view and is stored on the fragment, where
        // LikesScrollListener checks it on each scroll state change.
        fragment.requireBinding().tvSeeWhoLikeMe.setVisibleIf(event.hideView)
        fragment.hideView = event.hideView
    }

    /**
     * If the presenter value is null, no reload happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserOpenVipRefreshEvent) {
        (fragment.presenter.value as LikesListPresenter?)?.loadFirstPage()
    }
}
