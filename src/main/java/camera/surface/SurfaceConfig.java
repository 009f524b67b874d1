/*
 * Wraps a camera output surface in the implementation that matches the running Android level.
 * Equality and hashing delegate to that implementation, so two wrappers compare by what they hold.
 */
package camera.surface;

import android.os.Build;
import android.view.Surface;

public final class SurfaceConfig {
    public final ConfigImpl impl;

    public interface ConfigImpl {
        void release();

        Object getConfig();

        Surface getSurface();
    }

    public SurfaceConfig(Surface surface) {
        // Levels are tested newest first. For example, SDK 27 fails the 28 test and takes the API
        // 26 branch, and anything below 24 falls back to the base implementation.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            impl = new SurfaceConfigApi28(surface);
        } else if (sdkInt >= 26) {
            impl = new SurfaceConfigApi26(surface);
        } else if (sdkInt >= 24) {
            impl = new SurfaceConfigApi24(surface);
        } else {
            impl = new SurfaceConfigBase(surface);
        }
    }

    public SurfaceConfig(ConfigImpl configImpl) {
        impl = configImpl;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SurfaceConfig)) {
            return false;
        }
        return this.impl.equals(((SurfaceConfig) object).impl);
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }
}
