package com.obvovik.facedetector;

/**
 * Generated resource ids must match the compiled resources; change resources, not numbers.
 */
public final class R$drawable
{
    public static final int ic_close = 2131231381;

    private R$drawable() {
    }
}
