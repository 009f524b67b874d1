package com.obvovik.dao;

public final class R {
    private R() {}

    /**
     * Generated resource ids must match the compiled resources; change resources, not numbers.
     */
    public static final class string
    {
        public static final int app_name = 2131820611;

        private string() {
        }
    }
}
