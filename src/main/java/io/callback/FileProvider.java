package io.callback;

import java.io.File;

/**
 * A provider that can provide a {@link java.io.File}.
 */
public interface FileProvider {
    /**
     * The only abstract method, so a lambda can implement this interface.
     */
    File getFile();
}
