/*
 * Supplies the lobby fragment's tab strip with one text title per entry in the fragment's
 * tabTitles, and with no indicator. Each title view wraps a TextView inflated from
 * layout_party_btn_textview. A tap on it goes to a TitleClickListener, which gets the fragment's
 * view pager and the title's index.
 */
package callbacks

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.room.dispatch.TitleClickListener
import com.obvovik.amo.R
import com.obvovik.app.feature.lantaren.fragment.PartyLobbyFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/** The lobby tab's titles (the fragment's tabTitles); a tapped title shows its page. */
class TabNavigatorAdapter(private val fragment: PartyLobbyFragment) : CommonNavigatorAdapter() {
    /**
     * The count is read from the fragment on each call, so it follows the fragment's current list.
     */
    override fun getCount(): Int = fragment.tabTitles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        val title = LayoutInflater.from(context).inflate(R.layout.layout_party_btn_textview, null) as TextView
        title.text = fragment.tabTitles[index]
        titleView.setContentView(title)
        // The binding may be null, and then the listener gets a null pager. The index is the tab's
        // position, so the third title passes index 2.
        titleView.setOnClickListener(TitleClickListener(fragment.binding?.viewPager, index, 1))
        return titleView
    }

    /**
     * Returning null means the navigator draws no indicator under the titles.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null
}
