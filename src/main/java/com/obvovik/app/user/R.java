package com.obvovik.app.user;

public final class R {
    private R() {}

    /**
     * Drawable resource IDs for the user module. Each value has to match the packaged resource table,
     * so change the resources rather than these numbers.
     */
    public static final class drawable {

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
        private drawable() {
        }
    }

    /**
     * View IDs used in the user module's layouts. A value that no longer matches the built resources
     * makes view lookups return null or the wrong view, with no compile-time error.
     */
    public static final class id {

        public static final int iv_avatar = 0x7f0a033b;

        public static final int iv_close = 0x7f0a0342;

        public static final int iv_gold = 0x7f0a034e;

        public static final int iv_icon = 0x7f0a0352;

        public static final int iv_month_next = 0x7f0a035d;

        public static final int iv_month_pre = 0x7f0a035e;

        /**
         * The seven, fourteen and thirty IDs form parallel sets of icon, progress bar, count and unit
         * views. Keep the sets in step when renaming.
         */
        public static final int iv_status_fourteen = 0x7f0a036e;

        public static final int iv_status_seven = 0x7f0a036f;

        public static final int iv_status_thirty = 0x7f0a0370;

        public static final int ll_content = 0x7f0a03bd;

        public static final int pb_progress_fourteen = 0x7f0a0463;

        public static final int pb_progress_seven = 0x7f0a0464;

        public static final int pb_progress_thirty = 0x7f0a0465;

        public static final int rv_sign_in_history = 0x7f0a0502;

        public static final int status = 0x7f0a0554;

        public static final int toolbar = 0x7f0a05aa;

        public static final int tv_content = 0x7f0a06a1;

        public static final int tv_cur_days = 0x7f0a06a9;

        public static final int tv_cur_days_unit = 0x7f0a06aa;

        public static final int tv_date = 0x7f0a06ad;

        public static final int tv_days = 0x7f0a06ae;

        public static final int tv_gold_eight = 0x7f0a06c2;

        public static final int tv_gold_fourteen = 0x7f0a06c3;

        public static final int tv_gold_one = 0x7f0a06c4;

        public static final int tv_month_short = 0x7f0a06e2;

        public static final int tv_receive_reward = 0x7f0a06fa;

        public static final int tv_signed_days = 0x7f0a0714;

        public static final int tv_status_fourteen = 0x7f0a071a;

        public static final int tv_status_fourteen_unit = 0x7f0a071b;

        public static final int tv_status_seven = 0x7f0a071c;

        public static final int tv_status_seven_unit = 0x7f0a071d;

        public static final int tv_status_thirty = 0x7f0a071e;

        public static final int tv_status_thirty_unit = 0x7f0a071f;

        public static final int tv_subtitle = 0x7f0a0721;

        public static final int tv_title = 0x7f0a0728;

        public static final int tv_view = 0x7f0a0737;

        /**
         * Holds only constants, so it is never instantiated.
         */
        private id() {
        }
    }

    /**
     * Layout resource IDs. The values come from the resource build.
     */
    public static final class layout {

        public static final int activity_sign_in_history = 0x7f0c0060;

        public static final int dialog_sign_in_info = 0x7f0c00d7;

        public static final int item_sign_in_history = 0x7f0c019d;

        private layout() {
        }
    }

    /**
     * String resource IDs for the sign-in screens. Text changes belong in the string resources; these
     * numbers must match the built table.
     */
    public static final class string {

        public static final int app_name = 0x7f110043;

        public static final int user_sign_in_dialog_title = 0x7f11040a;

        public static final int user_sign_in_dialog_view_historical = 0x7f11040b;

        public static final int user_sign_in_historical_challenge = 0x7f11040c;

        public static final int user_sign_in_historical_challenge_record = 0x7f11040d;

        public static final int user_sign_in_historical_mysterious_reward = 0x7f11040e;

        public static final int user_sign_in_historical_sign_in_tomorrow_to_receive = 0x7f11040f;

        public static final int user_sign_in_historical_signed_in_days = 0x7f110410;

        public static final int user_sign_in_historical_subtitle = 0x7f110411;

        public static final int user_sign_in_historical_title = 0x7f110412;

        private string() {
        }
    }

    /**
     * Style resource IDs for the sign-in history progress bars.
     */
    public static final class style {

        public static final int AppSignInHistoryFirstProgressBar = 0x7f12000f;

        public static final int AppSignInHistoryLastProgressBar = 0x7f120010;

        private style() {
        }
    }
}
