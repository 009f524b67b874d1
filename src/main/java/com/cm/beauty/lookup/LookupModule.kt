/*
 * Forwards lookup-table filter requests to the inherited `filter`, each method first touching
 * `lookupLevel` and then returning early unless `FeatureSupportChecker.isGestureEnabled()` is
 * true. `loadLookup` splits an absolute path into a library root plus a two-segment relative path.
 * A null `filter` makes every call a no-op.
 */
package com.cm.beauty.lookup

import android.util.Log
import beautymodule.BaseBeautyModule as BaseModule
import com.cm.beauty.feature.FeatureSupportChecker
import com.galravan.beauty.module.lookup.auth.LookupAuth
import java.io.File
import java.util.Objects

class LookupModule: BaseModule() {

    val lookupLevel: LookupAuth by lazy { LookupAuth() }

    fun clearLookup(){
        // the auth is created before the support check runs
        Objects.requireNonNull(lookupLevel)
        if (!FeatureSupportChecker.isGestureEnabled()) return
        filter?.clearLookup()
    }

    fun loadLookup(abslutePath: String) {
        Objects.requireNonNull(lookupLevel)
        if (!FeatureSupportChecker.isGestureEnabled()) return
        val splitChar = File.separator
        val splitStrings = abslutePath.split(splitChar)
        // Fewer than three segments cannot yield a parent directory plus file name.
        if (splitStrings.size < 3) {
            Log.e("beauty-render", "lookup resource dir structure error,check please!!!")
            return
        }
        // For "/data/lut/warm/a.png", the split gives ["", "data", "lut", "warm", "a.png"], so
        // `filterPath` is "warm/a.png".
        val filterPath = splitStrings[splitStrings.size - 2] + splitChar + splitStrings[splitStrings.size - 1]
        // The root keeps its trailing separator, here "/data/lut/".
        filter?.addLibraryPath(abslutePath.removeSuffix(filterPath))
        filter?.setLookup0Path(filterPath)
    }

    fun setLookupIntensity(intensity: Float) {
        Objects.requireNonNull(lookupLevel)
        if (!FeatureSupportChecker.isGestureEnabled()) return
        filter?.setLookup0Intensity(intensity)
    }
}
