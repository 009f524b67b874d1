package com.obvovik.app.user;

/**
 * Drawable resource IDs for the user module. Each value has to match the packaged resource table,
 * so change the resources rather than these numbers.
 */
public final class R$drawable {

    public static final int bg_shape_user_sign_in_button = 0x7f0800ac;

    public static final int bg_shape_user_sign_in_dialog = 0x7f0800ad;

    public static final int bg_shape_user_sign_in_icon_stroke = 0x7f0800ae;

    public static final int bg_user_sign_in_history = 0x7f0800b3;

    public static final int bg_user_sign_in_title = 0x7f0800b4;

    public static final int ic_sign_in_dialog_close = 0x7f0802d4;

    public static final int ic_user_sign_in_history_box = 0x7f0802e4;

    public static final int ic_user_sign_in_history_box_close = 0x7f0802e5;

    public static final int ic_user_sign_in_history_box_open = 0x7f0802e6;

    public static final int ic_user_sign_in_history_gold_eight = 0x7f0802e7;

    public static final int ic_user_sign_in_history_gold_fourteen = 0x7f0802e8;

    public static final int ic_user_sign_in_history_gold_one = 0x7f0802e9;

    public static final int ic_user_sign_in_history_month_pre = 0x7f0802ea;

    public static final int ic_user_sign_in_home = 0x7f0802eb;

    public static final int progress_bar_sign_in_history_first = 0x7f0804b0;

    public static final int progress_bar_sign_in_history_last = 0x7f0804b1;

    /**
     * Holds only constants, so it is never instantiated.
     */
    private R$drawable() {
    }
}
