package moduletypes;

/**
 * Marks a module that needs face detection.
 */
public interface IFaceBeautyModule {
}
