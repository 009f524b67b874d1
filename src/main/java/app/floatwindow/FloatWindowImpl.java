/*
 * Hosts a view in its own system window through WindowManager and requests overlay permission when
 * needed. Callers set size with Q, position with P and the view with R before D. D picks a window
 * type by API level and device and adds the view at once or from a listener once access is
 * granted. Waiting listeners sit in shared static lists (FloatActivity.a or
 * RomInfo.pendingListeners), so only the first waiting request opens a permission screen.
 */
package app.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.b_2;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.yhao.floatwindow.FloatActivity;

import java.util.ArrayList;

import intents.IntentUtil;
import logging.LogUtil;
import rom.RomInfo;

public final class FloatWindowImpl
        extends b_2 {
    /**
     * Shared by every add and move; the window type is filled in later by D or
     * requestOverlayPermission.
     */
    public final WindowManager.LayoutParams
            layoutParams;
    public final WindowManager windowManager;
    public View floatView;
    public final Context context;
    public boolean dismissed;
    public FloatWindowListener listener;
    public int posX;
    public int posY;

    public FloatWindowImpl(Context context, FloatWindowListener listener) {
        this.dismissed = false;
        this.context = context;
        this.listener = listener;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.format = PixelFormat.RGBA_8888;
        // NO_LIMITS lets the window extend past the screen edges, NOT_TOUCH_MODAL passes touches
        // outside it to windows behind, and NOT_FOCUSABLE leaves key input with the app
        // underneath.
        this.layoutParams.flags =
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Zero gives the window no enter or exit animation.
        this.layoutParams.windowAnimations = 0;
    }

    @Override
    public void P(int x, int y) {
        // Top-start gravity makes x and y offsets from that corner; the values are also cached in
        // posX and posY for A and B.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        posX = x;
        layoutParams.x = x;
        posY = y;
        layoutParams.y = y;
    }

    @Override
    public void Q() {
        layoutParams.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void R(View view) {
        this.floatView = view;
    }

    @Override
    public void U(int i) {
        // After t the view is detached and updateViewLayout would throw, so moves become no-ops.
        if (dismissed) {
            return;
        }
        posX = i;
        layoutParams.x = i;
        windowManager.updateViewLayout(floatView, layoutParams);
    }

    @Override
    public void V(int i, int i2) {
        if (dismissed) {
            return;
        }
        posX = i;
        layoutParams.x = i;
        posY = i2;
        layoutParams.y = i2;
        windowManager.updateViewLayout(floatView, layoutParams);
    }

    @Override
    public int A() {
        return this.posX;
    }

    @Override
    public int B() {
        return this.posY;
    }

    @Override
    public void t() {
        // Set before removal so later U and V calls stop even if removeView fails; removal errors,
        // such as for a view that was never added, are ignored.
        this.dismissed = true;
        try {
            this.windowManager.removeView(this.floatView);
        } catch (Exception unused) {
        }
    }

    @Override
    public void D() {
        // From API 25 the window always goes through the overlay-permission path.
        if (Build.VERSION.SDK_INT >= 25) {
            requestOverlayPermission();
            return;
        }
        Log.d("FloatWindow", android.support.v4.media.d_2.u("").append(RomInfo.getVersion()).toString());
        // The branch depends on comparing Build.MANUFACTURER with a fixed string; the matching
        // branch uses a ROM-version-specific permission flow below API 23.
        if (Build.MANUFACTURER.equals("")) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestOverlayPermission();
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                FloatWindowListener permissionListener = new FloatWindowListener() {
                    @Override
                    public void onFail() {
                        if (null != listener) {
                            listener.onFail();
                        }
                    }

                    @Override
                    public void onSuccess() {
                        windowManager.addView(floatView, layoutParams);
                        if (null != listener) {
                            listener.onSuccess();
                        }
                    }
                };
                // With permission already held the view is added now; otherwise the listener waits
                // in the queue.
                if (OverlayPermissionChecker.hasPermission(this.context)) {
                    permissionListener.onSuccess();
                } else {
                    // Only the first waiting request creates the list and dispatcher, opens a
                    // settings screen and installs the PermissionWatcher; later requests just join
                    // the queue. Versions not listed open no screen but still install the watcher.
                    if (RomInfo.pendingListeners == null) {
                        RomInfo.pendingListeners = new ArrayList<>();
                        RomInfo.dispatcher = new MiuiCallbackDispatcher();
                        // Open the permission screen that matches the MIUI version
                        switch (RomInfo.getVersion()) {
                            case "V5": {
                                String packageName = this.context.getPackageName();
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", packageName, null));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Each intent is checked with IntentUtil.canResolve first, since
                                // startActivity throws ActivityNotFoundException when nothing
                                // handles it; FLAG_ACTIVITY_NEW_TASK is needed because the context
                                // may not be an Activity.
                                if (IntentUtil.canResolve(this.context, intent)) {
                                    this.context.startActivity(intent);
                                } else {
                                    LogUtil.debug("FloatWindow", "intent is not available!");
                                }
                                break;
                            }
                            case "V6":
                            case "V7": {
                                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                intent.setClassName("com.miui.securitycenter",
                                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                                intent.putExtra("extra_pkgname", this.context.getPackageName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (IntentUtil.canResolve(this.context, intent)) {
                                    this.context.startActivity(intent);
                                } else {
                                    LogUtil.debug("FloatWindow", "intent is not available!");
                                }
                                break;
                            }
                            case "V8":
                            case "V9": {
                                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                intent.setClassName("com.miui.securitycenter",
                                        "com.miui.permcenter.permissions.PermissionsEditorActivity");
                                intent.putExtra("extra_pkgname", this.context.getPackageName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (IntentUtil.canResolve(this.context, intent)) {
                                    this.context.startActivity(intent);
                                } else {
                                    // If the explicit activity is missing, the same action limited
                                    // to the package is tried before giving up.
                                    Intent fallbackIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                    fallbackIntent.setPackage("com.miui.securitycenter");
                                    fallbackIntent.putExtra("extra_pkgname", this.context.getPackageName());
                                    fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if (IntentUtil.canResolve(this.context, fallbackIntent)) {
                                        this.context.startActivity(fallbackIntent);
                                    } else {
                                        LogUtil.debug("FloatWindow", "intent is not available!");
                                    }
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        LifecycleWatcher.permissionWatcher = new PermissionWatcher(this.context);
                    }
                    RomInfo.pendingListeners.add(permissionListener);
                }
            }
        } else {
            try {
                // Other devices below API 25 try a toast-type window first; if adding fails, a
                // half-attached view is removed and the overlay-permission path is used instead.
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                windowManager.addView(floatView, layoutParams);
            } catch (Exception e) {
                if (floatView.isAttachedToWindow()) {
                    windowManager.removeView(floatView);
                }
                LogUtil.debug("FloatWindow", "TYPE_TOAST \u5931\u8d25");
                requestOverlayPermission();
            }
        }
    }

    public void requestOverlayPermission() {
        // From API 26 apps must use TYPE_APPLICATION_OVERLAY for overlay windows; older levels use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type =
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        FloatWindowListener permissionListener = new FloatWindowListener() {
            @Override
            public void onFail() {
                if (null != listener) {
                    listener.onFail();
                }
            }

            @Override
            public void onSuccess() {
                // Adds with layoutParams as they stand at grant time, so P or Q changes made while
                // waiting still apply.
                windowManager.addView(floatView, layoutParams);
                if (null != listener) {
                    listener.onSuccess();
                }
            }
        };
        // The lock makes the check, the list creation and the single FloatActivity launch one step
        // for callers that lock on FloatActivity.class, so two concurrent requests open the screen
        // once.
        synchronized (FloatActivity.class) {
            if (OverlayPermissionChecker.hasPermission(this.context)) {
                permissionListener.onSuccess();
            } else {
                if (FloatActivity.a == null) {
                    FloatActivity.a = new ArrayList<>();
                    FloatActivity.b = new CallbackDispatcher();
                    Intent intent = new Intent(this.context, FloatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.context.startActivity(intent);
                }
                FloatActivity.a.add(permissionListener);
            }
        }
    }
}
