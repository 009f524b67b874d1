/*
 * Stand-in for the Galravan beauty SDK's ModulesEndFilter (private beauty engine, not served): the
 * last node of the module chain; textureId is the chain's output for the frame.
 */
package com.galravan.beauty.filter.basic;

public class ModulesEndFilter extends BasicFilter {
    public volatile int textureId = -1;

    @Override
    public void drawFrame() {
        textureId = texture_in;
        super.drawFrame();
    }
}
