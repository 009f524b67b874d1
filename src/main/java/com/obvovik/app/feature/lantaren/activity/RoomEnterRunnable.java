/*
 * Asks for the microphone permission and, once it is granted, passes the captured room-entry
 * values to RoomActivity$Companion$toRoom$1$1$1$1. The constructor only stores the five values.
 * run reads them back into locals, checks three of them for null, builds a PermissionKt.Task,
 * attaches its outcome handlers and only then starts the request. roomCallback and extra are not
 * checked and may be null.
 */
package com.obvovik.app.feature.lantaren.activity;

import androidx.fragment.app.FragmentActivity;

import com.obvovik.app.feature.permission.Permission;
import com.obvovik.app.feature.permission.PermissionKt;
import com.obvovik.app.feature.lantaren.entity.GetInRoomCheckEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class RoomEnterRunnable implements Runnable {

    public final FragmentActivity context;
    public final Function0 roomCallback;
    public final String roomId;
    public final GetInRoomCheckEvent roomCheck;
    public final String extra;

    public RoomEnterRunnable(FragmentActivity context, Function0 roomCallback, String roomId, GetInRoomCheckEvent roomCheck, String extra) {
        this.context = context;
        this.roomCallback = roomCallback;
        this.roomId = roomId;
        this.roomCheck = roomCheck;
        this.extra = extra;
    }

    @Override
    public final void run() {
        FragmentActivity context = this.context;
        Function0 roomCallback = this.roomCallback;
        String roomId = this.roomId;
        GetInRoomCheckEvent roomCheck = this.roomCheck;
        String extra = this.extra;
        // context, roomId and roomCheck must be non-null; if one is null, run throws before any
        // permission request is made.
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(roomId, "$roomId");
        Intrinsics.checkNotNullParameter(roomCheck, "$roomCheck");
        Permission.Companion companion = Permission.Companion;
        PermissionKt.Task task = new PermissionKt.Task(context, companion.getDefault());
        task.addPermission("android.permission.RECORD_AUDIO");
        // The granted handler receives every captured value so room entry can go on with the same
        // data; the denied and never-ask outcomes use shared INSTANCE handlers that receive none
        // of them.
        task.onGranted = new RoomActivity$Companion$toRoom$1$1$1$1(context, roomCallback, roomId, roomCheck, extra);
        task.onDenied(RoomActivity$Companion$toRoom$1$1$1$2.INSTANCE);
        task.onNeverAskAgain(RoomActivity$Companion$toRoom$1$1$1$3.INSTANCE);
        // All three handlers are attached before the request starts, so an outcome reported
        // straight away still finds them.
        task.request();
    }
}
