/*
 * A mask effect whose loading and sticker clearing do nothing.
 */
package app.mask

import maskload.MaskLoadCallback
import java.io.File

class NoopMaskEffect : MaskEffect() {
    override fun loadFromFolder(folder: File, callback: MaskLoadCallback) {}

    override fun clearStickers() {}
}
