/*
 * Makeup parts with their string keys; the style and LUT entries use the joined keys "makeupstyle"
 * and "makeuplut".
 */
package com.galravan.beauty.module.beauty

enum class MakeupType(val type: String) {
    MAKEUP_BLUSH("blush"),
    MAKEUP_EYEBOW("eyebrow"),
    MAKEUP_EYESHADOW("eyeshadow"),
    MAKEUP_LIP("lip"),
    MAKEUP_FACIAL("facial"),
    MAKEUP_PUPIL("pupil"),
    MAKEUP_STYLE("makeupstyle"),
    MAKEUP_LUT("makeuplut")

}
