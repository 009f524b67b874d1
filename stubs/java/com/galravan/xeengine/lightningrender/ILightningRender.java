/*
 * Stand-in for the Galravan XEngine's render type (private SDK, not rebuilt): what
 * LightningRenderBuilder builds.
 */
package com.galravan.xeengine.lightningrender;

public interface ILightningRender {
}
