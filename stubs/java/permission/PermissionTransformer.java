// Stand-in for RxPermissions' ensure(...) transformer (com.tbruyelle.rxpermissions2, not served):
// for each item of the upstream it asks the requester's activity for the permissions, through
// AndroidX's activity result registry (RequestMultiplePermissions: permissions already held answer at
// once, the others show the system prompt), and emits true when all of them are granted, else false.
// With no activity left to ask through it emits false.
package permission;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PermissionTransformer implements ObservableTransformer<Object, Boolean> {
    private static final AtomicInteger requests = new AtomicInteger();

    private final PermissionRequester requester;
    private final String[] permissions;

    public PermissionTransformer(PermissionRequester requester, String[] permissions) {
        this.requester = requester;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Boolean> apply(Observable<Object> upstream) {
        return upstream.concatMap(trigger -> request().subscribeOn(AndroidSchedulers.mainThread()));
    }

    private Observable<Boolean> request() {
        return Observable.create(emitter -> {
            FragmentActivity activity = requester.activity;
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                emitter.onNext(false);
                emitter.onComplete();
                return;
            }
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register(
                    "permission.PermissionTransformer#" + requests.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher.get().unregister();
                        boolean granted = true;
                        for (String permission : permissions) {
                            granted &= Boolean.TRUE.equals(result.get(permission));
                        }
                        emitter.onNext(granted);
                        emitter.onComplete();
                    }));
            launcher.get().launch(permissions);
        });
    }
}
