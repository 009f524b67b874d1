package com.obvovik.app.user;

/**
 * Style resource IDs for the sign-in history progress bars.
 */
public final class R$style {

    public static final int AppSignInHistoryFirstProgressBar = 0x7f12000f;

    public static final int AppSignInHistoryLastProgressBar = 0x7f120010;

    private R$style() {
    }
}
