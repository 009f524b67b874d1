package com.obvovik.app.user;

/**
 * Layout resource IDs. The values come from the resource build.
 */
public final class R$layout {

    public static final int activity_sign_in_history = 0x7f0c0060;

    public static final int dialog_sign_in_info = 0x7f0c00d7;

    public static final int item_sign_in_history = 0x7f0c019d;

    private R$layout() {
    }
}
