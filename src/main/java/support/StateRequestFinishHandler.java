package support;

import com.obvovik.app.data.AppStateData;
import com.srain.cube.request.FailData;

import app.request.ResponseCallback;

/**
 * Outcome of the app-state sync request: a failure marks the state for another sync once the
 * network is back.
 */
public final class StateRequestFinishHandler implements ResponseCallback<Object> {
    @Override
    public void onRequestFinish(Object result) {
    }

    @Override
    public void onRequestFail(FailData failData) {
        AppStateData.Companion.getInstance().setNeedSync(true);
    }
}
