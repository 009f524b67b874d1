package maskload;

/**
 * Marks the receiver a mask effect reports its folder loading to (the sticker module).
 */
public interface MaskLoadCallback {
}
