package com.obvovik.base.net.token;

/**
 * Where the access-token requests are sent; set once at start-up.
 */
public final class TokenConfig {
    public static volatile String tokenHost;
}
