// Stand-in for MagicIndicator (not served): ClipPagerTitleView, a text title. c(...) (enter) and
// g(...) (leave) are the R8 names of its swipe steps; here they switch the view's selected state at
// the half-way point, so state-list colours/backgrounds follow the pager. The app's subclass
// (BoardTabClipTitleView) overrides both, calls super, then sets its own text colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends TextView implements IPagerTitleView {

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    /** Enter step: selected once at least half entered. */
    public void c(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setSelected(enterPercent >= 0.5f);
    }

    /** Leave step: unselected once at least half left. */
    public void g(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setSelected(leavePercent < 0.5f);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        c(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        g(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
    }
}
