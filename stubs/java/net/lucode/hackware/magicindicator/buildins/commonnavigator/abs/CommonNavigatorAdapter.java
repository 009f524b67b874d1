// Stand-in for MagicIndicator (not served): CommonNavigatorAdapter, the source of a CommonNavigator's
// tab count, title views and (optional, may be null) indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
