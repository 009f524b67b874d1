// Stand-in for MagicIndicator (not served), R8-renamed CommonNavigatorAdapter as the app's app/nav/*
// adapters spell it: a() = count, b(context) = indicator, c(context, index) = title view. It is a
// CommonNavigatorAdapter, so these adapters can be given to CommonNavigator.setAdapter.
package yz;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public abstract class a_2 extends CommonNavigatorAdapter {

    /** Tab count. */
    public abstract int a();

    /** Indicator under the titles (may be null). */
    public abstract c_2 b(Context context);

    /** Title view for tab {@code index}. */
    public abstract d_2 c(Context context, int index);

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        return c(context, index);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return b(context);
    }
}
