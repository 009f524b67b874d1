package modules;

import beautymodule.StickerModuleListener;

/**
 * The stream's listener for module events; handed to sticker modules when they are registered.
 */
public interface ModuleCallback extends StickerModuleListener {
}
