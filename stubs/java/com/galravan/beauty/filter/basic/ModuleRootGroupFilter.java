/*
 * Stand-in for the Galravan beauty SDK's ModuleRootGroupFilter (private beauty engine, not served):
 * the group the beauty modules render in, with the engine filter as its end. Drawing is not part
 * of this build, so the group passes its input texture on.
 */
package com.galravan.beauty.filter.basic;

import com.galravan.camera.mask.LightningEngineFilter;

import java.util.ArrayList;
import java.util.List;

public class ModuleRootGroupFilter extends BasicFilter {
    private final List<Object> initialFilters;
    private volatile LightningEngineFilter endFilter;

    public ModuleRootGroupFilter(List<?> initialFilters) {
        this.initialFilters = new ArrayList<>(initialFilters);
    }

    public void addEndFilter(LightningEngineFilter filter) {
        endFilter = filter;
    }
}
