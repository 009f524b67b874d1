/*
 * Default tab settings: mode 1, centered gravity, skin attribute ids for the colors, and sizes
 * converted from dp using the Context.
 */
package ui.tab;

import android.content.Context;
import android.view.Gravity;

import com.qmuiteam.qmui.R;

import config.ApiConfig;

public final class TabConfig {
    public int mode = 1;
    /**
     * These are theme attribute ids, not color values.
     */
    public int normalColor = R.attr.qmui_skin_support_tab_normal_color;
    public int selectedColor = R.attr.qmui_skin_support_tab_selected_color;
    public int gravity = Gravity.CENTER;
    public int marginBottom;
    public int marginTop;
    public int paddingEnd;
    public int paddingStart;
    public CharSequence title;
    public int indicatorHeight;

    public TabConfig(Context context) {
        indicatorHeight = ApiConfig.dpToPx(context, 2);
        paddingStart = paddingEnd = ApiConfig.dpToPx(context, 12);
        marginTop = marginBottom = ApiConfig.dpToPx(context, 3);
    }
}
