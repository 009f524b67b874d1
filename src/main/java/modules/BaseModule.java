package modules;

import com.galravan.beauty.filter.basic.ModuleRootGroupFilter;
import com.galravan.camera.mask.LightningEngineFilter;

/**
 * A render module registered with the frame processor; on registration it is given the shared
 * engine filter and the root group of the filter pipeline.
 */
public abstract class BaseModule {
    public LightningEngineFilter lightningFilter;
    public ModuleRootGroupFilter filterChainOperator;
}
