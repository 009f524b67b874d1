/*
 * Switches a ViewPager to a fixed page when the view is clicked, and does nothing if no pager was
 * given.
 */
package app.nav;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PageTabClickListener implements View.OnClickListener {

    public final int variant;
    public final ViewPager pager;
    public final int position;

    @Override
    public void onClick(View view) {
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    public PageTabClickListener(ViewPager pager, int position, int variant) {
        this.variant = variant;
        this.pager = pager;
        this.position = position;
    }
}
