package pagertitle;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A tab title that also tells where its text sits inside it, so an indicator can span the text. */
public interface TabTitleStateListener extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
