package com.obvovik.config;

public final class R {
    private R() {}

    /**
     * Generated resource ids must match the compiled resources; change resources, not numbers.
     */
    public static final class string
    {
        public static final int config_app_name = 2131820818;
        public static final int config_facebook_id = 2131820819;
        public static final int config_facebook_token = 2131820820;
        public static final int config_fb_login_protocol_scheme = 2131820821;

        private string() {
        }
    }
}
