/*
 * Wraps a Surface, or any object, as the SurfaceConfig implementation. release does nothing and
 * getConfig yields null. getSurface hands back the wrapped object only when it is a Surface.
 */
package camera.surface;

import android.view.Surface;

import java.util.Objects;

/** A surface's output configuration below API 24, where there is none: it holds the surface itself. */
public class SurfaceConfigBase implements SurfaceConfig.ConfigImpl {
    public final Object config;

    public SurfaceConfigBase(Surface surface) {
        // The cast routes to the Object constructor, so both constructors set the same field.
        this((Object) surface);
    }

    public SurfaceConfigBase(Object config) {
        this.config = config;
    }

    @Override
    public void release() {
    }

    @Override
    public Object getConfig() {
        return null;
    }

    @Override
    public Surface getSurface() {
        return config instanceof Surface ? (Surface) config : null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SurfaceConfigBase && Objects.equals(config, ((SurfaceConfigBase) obj).config);
    }

    @Override
    public int hashCode() {
        return config.hashCode();
    }
}
