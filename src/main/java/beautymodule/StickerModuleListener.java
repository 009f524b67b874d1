package beautymodule;

import util.ComparisonUtils;

/**
 * Receives a sticker module's detection events.
 */
public interface StickerModuleListener {
    void onDetected();

    void onGesture(String gesture, ComparisonUtils manager);
}
