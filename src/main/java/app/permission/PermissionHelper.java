/*
 * Declares a static permission request entry point taking a listener, permission list and force
 * flag.
 */
package app.permission;

import com.obvovik.permission.OnRequestPermissionListener;

import java.util.List;

public final class PermissionHelper {

    public static void requestPermission(OnRequestPermissionListener listener, List permissions, boolean force) {

    }

}
