package beautymodule;

import com.galravan.camera.mask.LightningEngineFilter;

import modules.BaseModule;

/**
 * A beauty module; it renders through the shared engine filter it was given on registration.
 */
public abstract class BaseBeautyModule extends BaseModule {
    /** The engine filter, or null before the module is registered. */
    public LightningEngineFilter getFilter() {
        return lightningFilter;
    }
}
