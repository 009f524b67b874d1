// Stand-in for MagicIndicator (not served), R8-renamed IPagerIndicator as the app's app/nav/* adapters
// spell it (return type of yz.a_2.b). LinePagerIndicator implements it.
package yz;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public interface c_2 extends IPagerIndicator {
}
