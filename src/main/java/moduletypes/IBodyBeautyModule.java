package moduletypes;

/**
 * Marks a module that needs body detection.
 */
public interface IBodyBeautyModule {
}
