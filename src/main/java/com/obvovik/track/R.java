package com.obvovik.track;

public final class R {
    private R() {}

    public static final class string {

        /**
         * Application name.
         */
        public static final int app_name = 2131820611;

        /**
         * Private constructor, because this class only holds resource ID constants.
         */
        private string() {
        }
    }
}
