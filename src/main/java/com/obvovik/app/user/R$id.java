package com.obvovik.app.user;

/**
 * View IDs used in the user module's layouts. A value that no longer matches the built resources
 * makes view lookups return null or the wrong view, with no compile-time error.
 */
public final class R$id {

    public static final int iv_avatar = 0x7f09033b;

    public static final int iv_close = 0x7f090342;

    public static final int iv_gold = 0x7f09034e;

    public static final int iv_icon = 0x7f090352;

    public static final int iv_month_next = 0x7f09035d;

    public static final int iv_month_pre = 0x7f09035e;

    /**
     * The seven, fourteen and thirty IDs form parallel sets of icon, progress bar, count and unit
     * views. Keep the sets in step when renaming.
     */
    public static final int iv_status_fourteen = 0x7f09036e;

    public static final int iv_status_seven = 0x7f09036f;

    public static final int iv_status_thirty = 0x7f090370;

    public static final int ll_content = 0x7f0903bd;

    public static final int pb_progress_fourteen = 0x7f090463;

    public static final int pb_progress_seven = 0x7f090464;

    public static final int pb_progress_thirty = 0x7f090465;

    public static final int rv_sign_in_history = 0x7f090502;

    public static final int status = 0x7f090554;

    public static final int toolbar = 0x7f0905aa;

    public static final int tv_content = 0x7f0906a1;

    public static final int tv_cur_days = 0x7f0906a9;

    public static final int tv_cur_days_unit = 0x7f0906aa;

    public static final int tv_date = 0x7f0906ad;

    public static final int tv_days = 0x7f0906ae;

    public static final int tv_gold_eight = 0x7f0906c2;

    public static final int tv_gold_fourteen = 0x7f0906c3;

    public static final int tv_gold_one = 0x7f0906c4;

    public static final int tv_month_short = 0x7f0906e2;

    public static final int tv_receive_reward = 0x7f0906fa;

    public static final int tv_signed_days = 0x7f090714;

    public static final int tv_status_fourteen = 0x7f09071a;

    public static final int tv_status_fourteen_unit = 0x7f09071b;

    public static final int tv_status_seven = 0x7f09071c;

    public static final int tv_status_seven_unit = 0x7f09071d;

    public static final int tv_status_thirty = 0x7f09071e;

    public static final int tv_status_thirty_unit = 0x7f09071f;

    public static final int tv_subtitle = 0x7f090721;

    public static final int tv_title = 0x7f090728;

    public static final int tv_view = 0x7f090737;

    /**
     * Holds only constants, so it is never instantiated.
     */
    private R$id() {
    }
}
