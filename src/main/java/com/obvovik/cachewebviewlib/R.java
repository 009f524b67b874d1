package com.obvovik.cachewebviewlib;

public final class R {
    private R() {}

    /**
     * Holds a resource id only; the private constructor blocks instances.
     */
    public static final class string
    {
        private string()
        {
        }

        public static final int app_name = 0x7f110043;
    }
}
