/*
 * Marks the party lobby fragment for the newly selected ViewPager2 page as visible to the user.
 * The scroll callbacks are left empty.
 */
package app.room.dispatch

import androidx.viewpager2.widget.ViewPager2
import com.obvovik.app.feature.lantaren.activity.PartyLobbyActivity
import app.fragment.LazyLoadFragment

class PartyPageChangeListener(private val activity: PartyLobbyActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // An empty fragment list or an out-of-range position is ignored instead of throwing. Each
        // entry must be a LazyLoadFragment, or the cast throws.
        if (activity.mFragments.isNotEmpty()
            && position < activity.mFragments.size
        )
            (activity.mFragments[position] as LazyLoadFragment).setUserVisibleHint(true)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
