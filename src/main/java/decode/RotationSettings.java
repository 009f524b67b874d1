package decode;

/**
 * How a decoded image is rotated: by the angle in the image's own metadata, or not at all.
 */
public final class RotationSettings {
    private final boolean useImageRotation;

    public RotationSettings(boolean useImageRotation) {
        this.useImageRotation = useImageRotation;
    }

    /** True when the rotation angle is read from the image's metadata. */
    public boolean useImageRotation() {
        return useImageRotation;
    }
}
