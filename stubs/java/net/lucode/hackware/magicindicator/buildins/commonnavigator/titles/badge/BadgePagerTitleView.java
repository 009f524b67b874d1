// Stand-in for MagicIndicator (not served): BadgePagerTitleView, a wrapper that shows an inner title
// plus an optional badge view placed by x/y badge rules (a00.a_2 = anchor + pixel offset) relative to
// the inner title's content. Title callbacks go to the inner title; with autoCancelBadge the badge is
// removed when the tab becomes selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Wraps an inner pager title in a FrameLayout and can lay an optional badge view over it. After
 * each layout, onLayout moves the badge so its left edge sits at the x rule's anchor plus offset
 * and its top edge at the y rule's anchor plus offset. The anchors are measured on the inner
 * title's first text line, or on its whole bounds when it is not a TextView. Tab callbacks go on
 * to the inner title, and with autoCancelBadge set, selecting the tab removes the badge.
 */
public class BadgePagerTitleView extends FrameLayout implements yz.d_2 {

    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private boolean autoCancelBadge = true;
    private a00.a_2 xBadgeRule;
    private a00.a_2 yBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
        setClipChildren(false);
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return innerPagerTitleView;
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (this.innerPagerTitleView == innerPagerTitleView) {
            return;
        }
        if (this.innerPagerTitleView instanceof View) {
            removeView((View) this.innerPagerTitleView);
        }
        this.innerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView instanceof View) {
            View view = (View) innerPagerTitleView;
            detach(view);
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getBadgeView() {
        return badgeView;
    }

    /** Shows {@code badgeView} over the title (null removes the badge). */
    public void setBadgeView(View badgeView) {
        if (this.badgeView == badgeView) {
            return;
        }
        if (this.badgeView != null) {
            removeView(this.badgeView);
        }
        this.badgeView = badgeView;
        if (badgeView != null) {
            detach(badgeView);
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(a00.a_2 rule) {
        this.xBadgeRule = rule;
        requestLayout();
    }

    public void setYBadgeRule(a00.a_2 rule) {
        this.yBadgeRule = rule;
        requestLayout();
    }

    public boolean isAutoCancelBadge() {
        return autoCancelBadge;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || !(innerPagerTitleView instanceof View)) {
            return;
        }
        Rect content = contentBounds((View) innerPagerTitleView);
        if (xBadgeRule != null) {
            int x = anchorValue(xBadgeRule.getAnchor(), content) + xBadgeRule.getOffset();
            badgeView.offsetLeftAndRight(x - badgeView.getLeft());
        }
        if (yBadgeRule != null) {
            int y = anchorValue(yBadgeRule.getAnchor(), content) + yBadgeRule.getOffset();
            badgeView.offsetTopAndBottom(y - badgeView.getTop());
        }
    }

    private static int anchorValue(BadgeAnchor anchor, Rect content) {
        if (anchor == BadgeAnchor.CONTENT_RIGHT) {
            return content.right;
        }
        return content.top;
    }

    /** Bounds of the inner title's drawn text (or of the whole view for non-text titles). */
    private static Rect contentBounds(View view) {
        Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            Layout layout = text.getLayout();
            if (layout != null && layout.getLineCount() > 0) {
                int base = view.getLeft() + text.getCompoundPaddingLeft();
                rect.left = base + (int) layout.getLineLeft(0);
                rect.right = base + (int) Math.ceil(layout.getLineRight(0));
            }
            rect.top = view.getTop() + text.getTotalPaddingTop();
            rect.bottom = view.getBottom() - text.getTotalPaddingBottom();
        }
        return rect;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
        if (autoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
