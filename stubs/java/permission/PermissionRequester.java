// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served), under the name the app
// uses: it holds the activity that permissions are asked through, and TRIGGER, the item that a
// stream carries into PermissionTransformer to start a request.
package permission;

import androidx.fragment.app.FragmentActivity;

public final class PermissionRequester {
    public static final Object TRIGGER = new Object();

    final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }
}
