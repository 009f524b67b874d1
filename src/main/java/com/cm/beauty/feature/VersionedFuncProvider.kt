/*
 * Decides which model loader to use from three version numbers and passes every model call on to
 * it. The choice is made lazily on first use and then stays fixed. Model keys are fetched once and
 * cached.
 */
package com.cm.beauty.feature

import com.galravan.beauty.module.func.IFuncVersionLevel
import app.beauty.model.BeautyModelLoader
import app.beauty.model.DefaultBeautyModelLoader
import app.beauty.model.FaceOnlyModelLoader
import app.beauty.model.FullBeautyModelLoader
import model.ModelSource

object VersionedFuncProvider : IFuncVersionLevel() {

    var levelMajor = 14
    var levelMinor = 15
    var levelPatch = 16

    /**
     * Conditions are checked in order and the first match wins. With the defaults 14, 15 and 16,
     * the major check fails and the minor equals 15, so the default loader is picked. Changing the
     * levels after first access has no effect.
     */
    val iFuncVersionLevel: BeautyModelLoader by lazy {
        when {
            levelMajor == 15 -> FaceOnlyModelLoader(0)
            levelMinor == 15 -> DefaultBeautyModelLoader()
            levelPatch == 15 -> FullBeautyModelLoader()
            else -> FaceOnlyModelLoader(1)
        }
    }

    private var cachedFuncNames: Array<String>? = null
    override fun getModelKeys(): Array<String> {
        // Later calls return the cached array without asking the loader again.
        if (cachedFuncNames == null) {
            cachedFuncNames = iFuncVersionLevel.getModelKeys()
        }
        return cachedFuncNames!!
    }

    override fun applyModels(
        funcNames: HashMap<String, String>,
        primary: ModelSource,
        secondary: ModelSource
    ) {
        iFuncVersionLevel.applyModels(funcNames, primary, secondary)
    }

    override fun isFullModelSet(): Boolean {
        return iFuncVersionLevel.isFullModelSet()
    }

    override fun isBodyEnabled(): Boolean {
        return iFuncVersionLevel.isBodyEnabled()
    }

}
