/*
 * Stand-in for the Galravan XEngine's render (private SDK, not rebuilt), built with its tag and
 * delay; the engine does not run here, so nothing is rendered.
 */
package com.galravan.xeengine.lightningrender;

public class LightningRenderImpl implements ILightningRender {
    public LightningRenderImpl(String tag, boolean delay) {
    }
}
