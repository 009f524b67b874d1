package stickermodule;

import com.galravan.camera.cv.CMCVInfo;
import com.galravan.camera.mask.LightningEngineFilter;

import listener.InfoListener;
import modules.BaseModule;
import stickerconfig.StickerConfig;

/**
 * A sticker module: draws mask effects through the engine filter and takes each frame's CV info.
 */
public abstract class BaseStickerModule extends BaseModule implements InfoListener {
    public final StickerConfig config = new StickerConfig();
    /** True while a loaded effect needs expression detection. */
    public volatile boolean needExpression;

    /** The engine filter; throws IllegalStateException before the module is registered. */
    public LightningEngineFilter getEngineFilter() {
        LightningEngineFilter filter = lightningFilter;
        if (filter == null) {
            throw new IllegalStateException("sticker module is not registered");
        }
        return filter;
    }

    public void setCvInfo(CMCVInfo cvInfo) {
    }

    /** Frames without CV info are skipped. */
    @Override
    public void onCvInfo(Object cvInfo) {
        if (cvInfo instanceof CMCVInfo) {
            setCvInfo((CMCVInfo) cvInfo);
        }
    }
}
