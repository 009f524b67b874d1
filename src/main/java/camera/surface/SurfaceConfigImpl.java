/*
 * Value wrapper around a holder of an InputConfiguration, whose equals, hashCode and toString all
 * delegate to the holder. InputConfigImpl compares its wrapped configuration against any
 * InputConfigHolder. Holders of different classes therefore match when getConfig returns equal
 * objects.
 */
package camera.surface;

import android.hardware.camera2.params.InputConfiguration;

import java.util.Objects;

public final class SurfaceConfigImpl {
    public final InputConfigHolder impl;

    public SurfaceConfigImpl(InputConfigHolder holder) {
        impl = holder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SurfaceConfigImpl)) {
            return false;
        }
        return impl.equals(((SurfaceConfigImpl) obj).impl);
    }

    @Override
    public final int hashCode() {
        return impl.hashCode();
    }

    @Override
    public final String toString() {
        return impl.toString();
    }

    public static final class InputConfigImpl implements InputConfigHolder {
        public final InputConfiguration inputConfig;

        public InputConfigImpl(Object obj) {
            // Throws ClassCastException if the object is not an InputConfiguration; null passes
            // the cast and is stored.
            inputConfig = (InputConfiguration) obj;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof InputConfigHolder)) {
                return false;
            }
            // Null-safe: two holders that both wrap null compare equal here.
            return Objects.equals(inputConfig, ((InputConfigHolder) obj).getConfig());
        }

        @Override
        public final Object getConfig() {
            return inputConfig;
        }

        @Override
        public final int hashCode() {
            // Delegates to the InputConfiguration, which keeps it consistent with equals since
            // both rest on the wrapped object.
            return inputConfig.hashCode();
        }

        @Override
        public final String toString() {
            return inputConfig.toString();
        }
    }

    public interface InputConfigHolder {

        Object getConfig();
    }
}
