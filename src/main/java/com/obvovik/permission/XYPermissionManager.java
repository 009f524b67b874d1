/*
 * Collects permission names, splits them at request time into held and missing, and passes the
 * missing ones, the held list and the listener to a fragment through plain fields. The fragment is
 * committed synchronously, asks the system in onCreate, merges the answer with the held list,
 * removes itself and only then calls the listener, so each request reaches the listener at most
 * once.
 */
package com.obvovik.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Runtime permission request: XYPermissionManager.create(activity).addPermission(...).request(listener).
 * Permissions already held are reported at once; the others are asked through a headless fragment
 * added to the activity, which passes the system's answer to the listener. Granted ones go to
 * onPermissionGranted (when any were granted), denied ones to onPermissionDenied.
 */
public final class XYPermissionManager {
    private static final String FRAGMENT_TAG = "xy_permission_request";
    private static final int REQUEST_CODE = 0x5859;

    private final FragmentActivity activity;
    /**
     * A LinkedHashSet keeps the order of adding and drops duplicates, so a permission added twice
     * is asked once.
     */
    private final LinkedHashSet<String> permissions = new LinkedHashSet<>();

    private XYPermissionManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XYPermissionManager create(FragmentActivity activity) {
        return new XYPermissionManager(activity);
    }

    public XYPermissionManager addPermission(String permission) {
        if (permission != null) {
            permissions.add(permission);
        }
        return this;
    }

    public XYPermissionManager addPermission(String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                addPermission(permission);
            }
        }
        return this;
    }

    public void request(OnRequestPermissionListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        // An empty set also lands here, giving onPermissionGranted an empty list with true, on the
        // caller's thread.
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted(granted, true);
            }
            return;
        }
        // A finishing or destroyed activity gets no fragment, and the listener is never called.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = missing.toArray(new String[0]);
        fragment.alreadyGranted = granted;
        // The fields are set before this synchronous commit because onCreate reads them during it;
        // with permissions still null the fragment would remove itself without asking.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /** Asks for the missing permissions once it is attached, then removes itself. */
    public static final class RequestFragment extends Fragment {
        /**
         * These fields are not saved in a Bundle, so a fragment the system recreates has them null
         * or empty.
         */
        OnRequestPermissionListener listener;
        String[] permissions;
        List<String> alreadyGranted = new ArrayList<>();

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without a request to finish.
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, asked, results);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> granted = new ArrayList<>(alreadyGranted);
            List<String> denied = new ArrayList<>();
            boolean foreverDenied = false;
            for (int i = 0; i < asked.length; i++) {
                // A result array shorter than the asked array counts the extra permissions as
                // denied.
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(asked[i]);
                } else {
                    denied.add(asked[i]);
                    // After a denial, a false rationale flag is taken as "don't ask again".
                    if (!shouldShowRequestPermissionRationale(asked[i])) {
                        foreverDenied = true;
                    }
                }
            }
            // An empty asked array reports every requested permission as denied, with
            // foreverDenied false.
            if (asked.length == 0) {
                denied.addAll(Arrays.asList(permissions));
            }
            // The listener is read before remove() clears the field.
            OnRequestPermissionListener l = listener;
            remove();
            if (l == null) {
                return;
            }
            // With alreadyGranted [A] and asked [B, C], where B is granted and C denied, the
            // listener gets onPermissionGranted([A, B], false) and then onPermissionDenied([C],
            // flag).
            if (!granted.isEmpty()) {
                l.onPermissionGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                l.onPermissionDenied(denied, foreverDenied);
            }
        }

        private void remove() {
            listener = null;
            // The removal transaction is committed only while the fragment is added to a fragment
            // manager.
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
