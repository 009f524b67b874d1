// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): IPagerNavigator, what a
// MagicIndicator hosts and forwards its pager's callbacks to (CommonNavigator, or an app's own dot row).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
