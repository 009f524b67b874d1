/*
 * Stand-in for the Galravan beauty SDK's makeup-part enum (private beauty engine, not served);
 * getType is the part's key in the range table.
 */
package com.galravan.beauty.module.makeup;

public enum MakeupType {
    Whole("makeupstyle"),
    EarShadow("blush"),
    Blusher("blusher"),
    EyeShadow("eyeshadow"),
    BrowShadow("eyebrow"),
    Highlighter("facial"),
    EyePupil("pupil"),
    EyeLiner("eyeliner"),
    EyeLashes("eyelashes"),
    Lips("lip"),
    Other("other"),
    LUT("makeuplut"),
    LipsLine("lipsline");

    private final String type;

    MakeupType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
