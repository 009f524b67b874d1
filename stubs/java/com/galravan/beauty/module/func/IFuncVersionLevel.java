/*
 * Stand-in for the Galravan beauty SDK's IFuncVersionLevel (private beauty engine, not served): a
 * feature level, naming the models it needs and handing their paths to the processors.
 */
package com.galravan.beauty.module.func;

import java.util.HashMap;

import model.ModelSource;

public abstract class IFuncVersionLevel {
    /** Keys of the models this level needs. */
    public abstract String[] getModelKeys();

    /** Hands the downloaded model paths (by key) to the face and body processors. */
    public abstract void applyModels(HashMap<String, String> modelMap, ModelSource frameProcessor,
            ModelSource bodyProcessor);

    public abstract boolean isFullModelSet();

    public abstract boolean isBodyEnabled();
}
