package callbacks

import androidx.viewpager2.widget.ViewPager2
import com.obvovik.app.feature.lantaren.fragment.PartyLobbyFragment

/** Marks the lobby tab's selected page visible, so its list loads. */
class PartyPageChangeCallback(private val fragment: PartyLobbyFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        PartyLobbyFragment.getTabFragments(fragment).getOrNull(position)?.setUserVisibleHint(true)
    }
}
