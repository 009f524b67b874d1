package overlay;

import android.content.Context;

import com.google.android.material.elevation.ElevationOverlayProvider;

/**
 * Material's elevation overlay for a theme; enabled tells whether the theme turns overlays on
 * (dark themes do).
 */
public class ElevationOverlay extends ElevationOverlayProvider {
    public final boolean enabled;

    public ElevationOverlay(Context context) {
        super(context);
        enabled = isThemeElevationOverlayEnabled();
    }
}
