/*
 * Drives a beauty filter from single attribute values and from preset auto-beauty tables.
 * applyBeauty is the one path to the engine: it may consult FeatureSupportChecker, translates the
 * type into an effect name through BeautyEffectNames, and calls setFaceBeautyValue on the
 * inherited filter. applyAutoBeauty first requires AuthManager's file helper to be initialized
 * with a valid path, then layers a preset over the AUTOBEAUTY_NULL base table and sends each entry
 * through applyBeauty. setRuddyType and setWhiteType choose engine sub-versions by enum ordinal.
 */
package com.cm.beauty.engine

import autobeauty.AutoValues
import beauty.BeautyRegistry
import com.cm.beauty.auth.AuthManager
import com.cm.beauty.effects.BeautyEffectNames
import com.galravan.beauty.filter.BeautyType
import com.galravan.beauty.module.beauty.AutoBeautyType
import com.galravan.beauty.module.beauty.SimpleBeautyType
import com.cm.beauty.feature.FeatureSupportChecker
import beautymodule.BaseBeautyModule as FilterModule

class BeautyFilterController : FilterModule() {

    var supportChecker = FeatureSupportChecker

    val rangeCheck by lazy { BeautyRegistry() }

    val autoValues by lazy { AutoValues() }

    private val simpleBeautyToFaceBeautyID by lazy { BeautyEffectNames() }

    private val FACELIFTTYPE = com.galravan.beauty.filter.BeautyType.FACELIFTTYPE.FACELIFT_V2

    // region 美颜参数的设置和更新

    /**
     * 应用单个美颜属性
     */
    fun applyBeauty(type: SimpleBeautyType, value: Float, isCheck: Boolean) {

        // 需要检查时，跳过当前不支持的类型
        if (isCheck) {
            // When isCheck is false this check is skipped. applyAutoBeauty always passes false and
            // checks support only before its whitening and ruddy sub-version calls.
            if (!supportChecker.isSupported(type)) {
                return
            }
        }

        // Nothing is sent while no filter is attached, and the value is not stored here for later.
        if (filter != null) {
            filter!!.setFaceBeautyValue(simpleBeautyToFaceBeautyID.map[type], value)
        }
    }

    /**
     *  应用一键美颜
     */
    fun applyAutoBeauty(type: AutoBeautyType) {
        val fileUtils = AuthManager.fileUtils()
        if (!fileUtils.isInitialized() || !fileUtils.isValid(fileUtils.path)) {
            return;
        }
        // Example: with a base table of {SKIN_SMOOTH: 0.5, BIG_EYE: 0.3} and a preset of {BIG_EYE:
        // 0.6}, SKIN_SMOOTH is applied as 0.5 and BIG_EYE as 0.6. A preset key that is absent from
        // the base table is never applied.
        val map1 = autoValues.valuesFor(AutoBeautyType.AUTOBEAUTY_NULL);
        val map2 = autoValues.valuesFor(type);
        if (map2 == null || map1 == null) return

        // 以 AUTOBEAUTY_NULL 的属性为基础，该一键美颜类型中设置了的属性使用其自身的值
        map1.forEach {
            val key = it.key
            val value = it.value

            if (map2.containsKey(key)) {

                applyBeauty(key, map2[key]!!, false);
                // After a preset's own whitening or ruddy value is applied, the matching
                // sub-version is reset to 0 if that type is supported. Values taken from the base
                // table leave the sub-version as it was.
                if (key == SimpleBeautyType.SKIN_WHITENING) {
                    if (supportChecker.isSupported(SimpleBeautyType.SKIN_WHITENING)) {
                        filter?.setWhitenV3SubVersion(0)
                    }
                } else if (key == SimpleBeautyType.RUDDY) {
                    if (supportChecker.isSupported(SimpleBeautyType.RUDDY)) {
                        filter?.setDegreeV3SubVersion(0)
                    }
                }
            } else {
                applyBeauty(key, value, false);
            }
        }
    }

    /**
     * 根据一键美颜的类型，返回其属性值的副本（没有则返回 null）
     */
    fun gerOffsetValue(type: AutoBeautyType): MutableMap<SimpleBeautyType, Float>? {
        // The returned map is a shallow clone, so changes the caller makes to it do not alter the
        // table held by AutoValues.
        return if (autoValues.valuesFor(type) != null) {
            autoValues.valuesFor(type)!!.clone() as HashMap<SimpleBeautyType, Float>
        } else {
            null
        }
    }

    /**
     * 按红润类型设置引擎的红润子版本
     */
    fun setRuddyType(ruddyType: BeautyType.RUDDYTYPE) {
        if (!supportChecker.isSupported(SimpleBeautyType.RUDDY)) {
            return
        }
        // Ordinal 0 selects sub-version 0 and ordinal 1 selects 1. Any other ordinal matches no
        // branch and leaves the sub-version unchanged.
        when (ruddyType.ordinal) {
            0 -> filter?.setDegreeV3SubVersion(0)
            1 -> filter?.setDegreeV3SubVersion(1)
        }
    }

    /**
     * 按美白类型设置引擎的美白子版本
     */
    fun setWhiteType(whiteType: BeautyType.WHITETYPE) {
        if (!supportChecker.isSupported(SimpleBeautyType.SKIN_WHITENING)) {
            return
        }
        // Ordinals 0, 1 and 2 map directly to whitening sub-versions 0, 1 and 2. Any other ordinal
        // does nothing.
        when (whiteType.ordinal) {
            0 -> filter?.setWhitenV3SubVersion(0)
            1 -> filter?.setWhitenV3SubVersion(1)
            2 -> filter?.setWhitenV3SubVersion(2)
        }
    }

    // endregion
}
