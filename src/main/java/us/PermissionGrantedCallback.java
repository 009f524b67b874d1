package us;

import androidx.fragment.app.FragmentActivity;

import com.obvovik.permission.OnRequestPermissionListener;

import java.util.List;

/**
 * Permission outcome that runs an action once the requested permissions are granted: all of them,
 * or any of them when allowPartial is set. A denial does nothing.
 */
public final class PermissionGrantedCallback implements OnRequestPermissionListener {
    private final Runnable onGranted;
    private final FragmentActivity activity;
    private final boolean allowPartial;

    public PermissionGrantedCallback(Runnable onGranted, FragmentActivity activity, boolean allowPartial) {
        this.onGranted = onGranted;
        this.activity = activity;
        this.allowPartial = allowPartial;
    }

    @Override
    public void onPermissionGranted(List<String> permissions, boolean isGrantedAll) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (isGrantedAll || allowPartial) {
            onGranted.run();
        }
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions, boolean hasForeverDenied) {
    }
}
