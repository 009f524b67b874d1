package com.obvovik.permission;

import java.util.List;

/** Receives the outcome of an XYPermissionManager request. */
public interface OnRequestPermissionListener {
    /** permissions are the granted ones; isGrantedAll tells whether every asked one was granted. */
    void onPermissionGranted(List<String> permissions, boolean isGrantedAll);

    /** hasForeverDenied is true when at least one was denied with "don't ask again". */
    void onPermissionDenied(List<String> deniedPermissions, boolean hasForeverDenied);
}
