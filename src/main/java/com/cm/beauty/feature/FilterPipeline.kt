/*
 * Feeds one texture through a fixed filter chain: the header input filter, then the root group
 * that holds a texture renderer, then the end filter. The constructor links this chain once. Each
 * render call loads a texture id, a frame size and, when given, vision info into the header, then
 * draws.
 */
package com.cm.beauty.feature

import com.galravan.beauty.filter.basic.ModuleRootGroupFilter
import com.galravan.beauty.filter.basic.ModulesEndFilter
import com.galravan.beauty.filter.basic.input.HeaderTextureInputFilter
import com.galravan.camera.cv.CMCVInfo
import app.render.TextureTargetRenderer
import frame.FrameData

class FilterPipeline {

    val rootGroup by lazy { ModuleRootGroupFilter(listOf(TextureTargetRenderer())) }
    val headerTextureInputFilter by lazy { HeaderTextureInputFilter() }
    val modulesEndFilter by lazy { ModulesEndFilter() }

    init {
        headerTextureInputFilter.addTarget(rootGroup)
        rootGroup.addTarget(modulesEndFilter)
    }

    fun render(textureIn: Int, size: FrameData, info: CMCVInfo?) {
        headerTextureInputFilter.apply {
            texture_in = textureIn
            setWidth(size.width)
            setHeight(size.height)
            // When info is null, no info setter is called for this frame.
            info?.let { this@apply.setMMCVInfo(it) }
            drawFrame()
        }
    }
}
