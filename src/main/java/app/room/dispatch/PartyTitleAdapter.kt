/*
 * Builds MagicIndicator navigator tabs from the lobby activity's tabTitles and supplies no
 * indicator. Each tab is a TextView inflated from a layout and wrapped in a CommonPagerTitleView.
 * PartyTitleStyler restyles the TextView when the navigator reports a state change. A
 * TitleClickListener carrying the tab index handles clicks.
 */
package app.room.dispatch

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.obvovik.amo.R
import com.obvovik.app.feature.lantaren.activity.PartyLobbyActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import util.ApiConfig

class PartyTitleAdapter(private val activity: PartyLobbyActivity) : CommonNavigatorAdapter() {
    /**
     * The tab count comes straight from tabTitles, so an empty list gives no tabs and getTitleView
     * is then only valid for indexes below this size.
     */
    override fun getCount(): Int {
        return activity.tabTitles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)

        // load custom layout
        val customLayout =
            LayoutInflater.from(context).inflate(R.layout.layout_party_btn_textview, null)
        // The cast requires the layout's root view to be a TextView itself. Otherwise it throws
        // ClassCastException.
        val title =customLayout as TextView
        title.text = activity.tabTitles[index]
        commonPagerTitleView.setContentView(title)

        // The layout was inflated with a null parent, so its root layout attributes are dropped.
        // Wrap-content size, vertical centering and a 12dp left margin are therefore set here in
        // code.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_VERTICAL
        params.setMargins(ApiConfig.dp2px(context, 12.0), 0, 0, 0)
        title.layoutParams = params
        commonPagerTitleView.onPagerTitleChangeListener =
            PartyTitleStyler(title)
        commonPagerTitleView.setOnClickListener(TitleClickListener(activity, index, 0))

        return commonPagerTitleView
    }

    /**
     * Returning null shows no sliding indicator. The selected tab is marked only by the text
     * colour and background that PartyTitleStyler swaps.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    // Selected tab: white text on the highlighted background; otherwise purple text on the normal one
    private class PartyTitleStyler(private val view: View) : CommonPagerTitleView.OnPagerTitleChangeListener {

        override fun a() {
            (view as TextView).setTextColor(Color.parseColor("#FFFFFF"))
            view.setBackgroundResource(R.drawable.shape_party_top_title_select)
        }

        override fun d() {
            (view as TextView).setTextColor(Color.parseColor("#8753F6"))
            view.setBackgroundResource(R.drawable.shape_party_top_title_normal)

        }

        /**
         * b and c are empty, so the title changes look only when a or d runs, with no in-between
         * styling while scrolling.
         */
        override fun b() {
        }

        override fun c() {
        }
    }
}
