/*
 * Level 26 variant with its own holder type. It overrides getConfig and release because the level
 * 24 versions would reject this holder, while getSurface is inherited unchanged.
 */
package camera.surface;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

import androidx.core.util.Preconditions;

public class SurfaceConfigApi26 extends SurfaceConfigApi24 {

    public static final class OutputConfigHolderApi26 {
        public final OutputConfiguration outputConfig;

        public OutputConfigHolderApi26(OutputConfiguration config) {
            outputConfig = config;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof OutputConfigHolderApi26)) {
                return false;
            }

            // Objects.equals compares the wrapped configurations and also treats two null
            // configurations as equal.
            return Objects.equals(outputConfig, ((OutputConfigHolderApi26) obj).outputConfig);
        }

        @Override
        public final int hashCode() {
            // One round of multiplying by 31 over the configuration hash
            int hash = outputConfig.hashCode() ^ 0x1f;
            // A configuration hash of 0 starts hash at 31 and returns 961.
            return ((hash << 5) - hash) ^ 0;
        }
    }

    public SurfaceConfigApi26(Surface surface) {
        // Passes the holder to the Object constructor of the level 24 class, which forwards it to
        // the base class.
        super(new OutputConfigHolderApi26(new OutputConfiguration(surface)));
    }


    public SurfaceConfigApi26(Object config) {
        super(config);
    }

    @Override
    public Object getConfig() {
        Preconditions.checkState(config instanceof OutputConfigHolderApi26);
        return ((OutputConfigHolderApi26) config).outputConfig;
    }

    @Override
    public void release() {
        Objects.requireNonNull((OutputConfigHolderApi26) config);
    }
}
