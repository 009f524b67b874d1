package com.obvovik.app.user;

/**
 * String resource IDs for the sign-in screens. Text changes belong in the string resources; these
 * numbers must match the built table.
 */
public final class R$string {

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

    private R$string() {
    }
}
