/*
 * Level 24 configuration that keeps an OutputConfiguration inside a holder and reads the surface
 * back from it. getSurface goes through the overridable getConfig, so subclasses that store the
 * configuration differently reuse it unchanged.
 */
package camera.surface;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

import androidx.core.util.Preconditions;

public class SurfaceConfigApi24 extends SurfaceConfigBase {

    public static final class OutputConfigHolderApi24 {
        public final OutputConfiguration outputConfig;

        public OutputConfigHolderApi24(OutputConfiguration config) {
            outputConfig = config;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof OutputConfigHolderApi24)) {
                return false;
            }

            return Objects.equals(outputConfig, ((OutputConfigHolderApi24) obj).outputConfig);
        }

        @Override
        public final int hashCode() {
            // Two rounds of multiplying by 31 over the configuration hash
            int hash = outputConfig.hashCode() ^ 0x1f;
            // With a configuration hash of 0, hash starts at 31, becomes 961 here and 29791 on the
            // return line.
            hash = ((hash << 5) - hash) ^ 0;
            return ((hash << 5) - hash) ^ 0;
        }
    }

    public SurfaceConfigApi24(Surface surface) {
        // The holder is not a Surface, so this calls the base constructor that takes any object.
        super(new OutputConfigHolderApi24(new OutputConfiguration(surface)));
    }


    public SurfaceConfigApi24(Object config) {
        super(config);
    }

    @Override
    public Object getConfig() {
        // Preconditions throws IllegalStateException when config is not a holder of this level.
        Preconditions.checkState(config instanceof OutputConfigHolderApi24);
        return ((OutputConfigHolderApi24) config).outputConfig;
    }

    @Override
    public void release() {
        // Only checks that config is a non-null holder of this level; a config of another type
        // throws ClassCastException.
        Objects.requireNonNull((OutputConfigHolderApi24) config);
    }

    @Override
    public final Surface getSurface() {
        return ((OutputConfiguration) getConfig()).getSurface();
    }
}
