/*
 * Level 28 variant that stores the bare OutputConfiguration as config, passed through its parents'
 * Object constructors.
 */
package camera.surface;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.core.util.Preconditions;

public final class SurfaceConfigApi28 extends SurfaceConfigApi26 {

    public SurfaceConfigApi28(Surface surface) {
        super(new OutputConfiguration(surface));
    }

    public SurfaceConfigApi28(Object config) {
        super(config);
    }

    /**
     * No-op, because the parents' release would fail its holder cast on this bare configuration.
     */
    @Override
    public final void release() {
    }

    @Override
    public final Object getConfig() {
        Preconditions.checkState(config instanceof OutputConfiguration);
        return config;
    }
}
