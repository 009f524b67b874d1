/*
 * Configures and creates lightning render instances. Creation can be synchronous, after an engine
 * environment check, or asynchronous, once the shared-library check reports success. The tag and
 * delay values are read only at creation time. In the callback form they are read when onSuccess
 * runs, so changes made before then still take effect.
 */
package com.galravan.xeengine.lightningrender;

import com.galravan.xeengine.XEnginePreferences;
import com.galravan.xeengine.somanager.IXEngineSOLoader;
import com.galravan.xeengine.somanager.XEngineSOManager;

public class LightningRenderBuilder {
    public boolean delay = false;
    public String tag = "LightningRender";

    /**
     * Returns void, so it cannot be chained like setTag.
     */
    public void setDelay(boolean delay) {
        this.delay = delay;
    }

    public LightningRenderBuilder setTag(String tag) {
        this.tag = tag;
        return LightningRenderBuilder.this;
    }

    public ILightningRender build() {
        XEnginePreferences.checkEngineEnv();
        return new LightningRenderImpl(tag, delay);
    }

    public void build(final Callback callback) {
        XEngineSOManager.check(new IXEngineSOLoader.LoaderCallback() {
            @Override
            public void onSuccess() {
                XEnginePreferences.checkEngineEnv();
                callback.onBuildSuccess(new LightningRenderImpl(tag, delay));
            }

            @Override
            public void onFailed(String errorCode) {
                // The loader's error code is dropped, so callers learn only that building failed.
                callback.onBuildFailed();
            }

            @Override
            public void onProcess(int currentStep, double percent) {

            }
        } );
    }

    public interface Callback {
        void onBuildFailed();

        void onBuildSuccess(ILightningRender lightningRender);
    }


}
