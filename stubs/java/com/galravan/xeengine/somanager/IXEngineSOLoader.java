/*
 * Stand-in for the Galravan XEngine's native-library loader type (private SDK, not rebuilt): the
 * callback that reports a load's success, failure and progress.
 */
package com.galravan.xeengine.somanager;

public interface IXEngineSOLoader {
    interface LoaderCallback {
        void onSuccess();

        void onFailed(String errorCode);

        void onProcess(int currentStep, double percent);
    }
}
