// Stand-in for MagicIndicator (not served), R8-renamed BadgeRule as the app spells it:
// a00.a_2(anchor, offsetPx) places a badge at the anchor edge of a title's content plus the offset.
package a00;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;

public class a_2 {

    private final BadgeAnchor anchor;
    private final int offset;

    public a_2(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}
