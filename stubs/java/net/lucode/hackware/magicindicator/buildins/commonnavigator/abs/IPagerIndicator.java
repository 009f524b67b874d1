// Stand-in for MagicIndicator (not served): IPagerIndicator, the view drawn under the titles.
// CommonNavigator hands it the title bounds (in its own coordinates) after each layout, then the
// pager callbacks.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<Rect> titleBounds);
}
