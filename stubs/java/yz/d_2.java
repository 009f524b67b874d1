// Stand-in for MagicIndicator (not served), R8-renamed IPagerTitleView as the app's app/nav/* adapters
// spell it (return type of yz.a_2.c). BadgePagerTitleView implements it.
package yz;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public interface d_2 extends IPagerTitleView {
}
