// Stand-in for MagicIndicator (not served): BadgeAnchor, the edge of a title's content a badge rule
// measures from (the only two anchors the app uses).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    /** x: right edge of the title's content. */
    CONTENT_RIGHT,
    /** y: top edge of the title's content. */
    CONTENT_TOP
}
