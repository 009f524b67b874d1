package com.obvovik.dao;

/**
 * Generated resource ids must match the compiled resources; change resources, not numbers.
 */
public final class R$string
{
    public static final int app_name = 2131820611;

    private R$string() {
    }
}
