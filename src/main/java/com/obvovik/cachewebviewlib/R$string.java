package com.obvovik.cachewebviewlib;

/**
 * Holds a resource id only; the private constructor blocks instances.
 */
public final class R$string
{
    private R$string()
    {
    }

    public static final int app_name = 0x7f110043;
}
