package camerautil;

import androidx.arch.core.util.Function;

/**
 * Maps any future result to null, so futures of different result types end in the same shape.
 */
public final class NullResultFunction implements Function<Object, Void> {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    private NullResultFunction() {
    }

    @Override
    public Void apply(Object input) {
        return null;
    }
}
