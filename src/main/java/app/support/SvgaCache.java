/*
 * Holds one process-wide SvgaCache with an initially empty HashMap of entries, created only after
 * the native loader has been initialised.
 */
package app.support;

import appengine.AppResources;
import nativelib.NativeLoader;

import java.io.File;
import java.util.HashMap;

public final class SvgaCache {
    public static final SvgaCache instance;
    public HashMap entries = new HashMap();

    public static final class Placeholder {
    }

    static {
        // Runs once, when the class is first used, before instance is assigned.
        NativeLoader.init(AppResources.getAppContext(), true);
        String separator = File.separator;
        instance = new SvgaCache();
    }
}
