package theme;

import android.content.res.Resources;

/** A span that takes its colours from a theme. */
public interface SpanTheme {
    void applyTheme(Resources.Theme theme);
}
