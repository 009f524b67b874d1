package app.room.dispatch

import androidx.viewpager2.widget.ViewPager2
import com.obvovik.app.feature.lantaren.activity.PartyLobbyActivity
import app.fragment.LazyLoadFragment

class PartyPageChangeListener(private val activity: PartyLobbyActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun c(position: Int) {
        // A position outside the fragment list, including when the list is empty, does nothing.
        if (activity.fragments.isNotEmpty()
            && position < activity.fragments.size
        )
            (activity.fragments[position] as LazyLoadFragment).lazyLoad()
    }

    override fun a(state: Int) {
    }
}
