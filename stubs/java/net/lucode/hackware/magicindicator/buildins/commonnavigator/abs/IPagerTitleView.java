// Stand-in for MagicIndicator (not served): IPagerTitleView, one tab title. CommonNavigator reports
// selection and swipe progress to it (percent 0..1).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The title is leaving the selected state; leavePercent 1 means fully unselected. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The title is becoming selected; enterPercent 1 means fully selected. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
