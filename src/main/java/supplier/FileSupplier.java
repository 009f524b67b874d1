package supplier;

import com.facebook.common.internal.Supplier;

import java.io.File;

/**
 * Supplies one fixed directory to Fresco, for example the base directory of a disk cache.
 */
public final class FileSupplier implements Supplier<File> {
    public final File file;

    public FileSupplier(File file) {
        this.file = file;
    }

    @Override
    public File get() {
        return file;
    }
}
