package com.obvovik.app.data;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.File;
import java.io.FileInputStream;

import appengine.AppResources;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Loads data for a single; kind picks what:
 * 2 - the Lottie composition at path: an http(s) url, a file, or else an asset name. The single
 * gets the LottieResult, or the load's error.
 */
public final class DataTask implements SingleOnSubscribe<Object> {
    public final String path;
    public final int kind;

    public DataTask(String path, int kind) {
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) throws Exception {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind + " loads nothing");
        }
        LottieResult<LottieComposition> result;
        File file = new File(path);
        if (path.startsWith("http://") || path.startsWith("https://")) {
            result = LottieCompositionFactory.fromUrlSync(AppResources.getAppContext(), path);
        } else if (file.isFile()) {
            result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(file), path);
        } else {
            result = LottieCompositionFactory.fromAssetSync(AppResources.getAppContext(), path);
        }
        if (result.getException() != null) {
            emitter.onError(result.getException());
        } else {
            emitter.onSuccess(result);
        }
    }
}
