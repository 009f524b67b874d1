/*
 * Turns accelerometer readings into a shake signal. On a strong enough shake while the app is in
 * the foreground and developer mode is on, it opens the developer console. onSensorChanged samples
 * at most once every 100 ms, measures how fast the reading changed since the last sample, and
 * compares that against the threshold.
 */
package app.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.activity.tracker.AppForegroundState;
import app.dispatch2.DevModeChecker;
import shakeaction.ShakeAction;
import camera.Logger2;

import com.obvovik.app.feature.developer.DevelopConsoleActivity;
import com.obvovik.app.router.Router;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * 手机摇动监听
 */
public final class ShakeDetector implements SensorEventListener {

    public final String tag = ShakeDetector.class.getName();
    public Sensor accelerometer = null;
    public final int threshold;
    public float lastX = 0.0f;
    public float lastY = 0.0f;
    public float lastZ = 0.0f;
    /**
     * Time of the last processed sample, not of the last shake. It starts at 0, so the first event
     * sees a huge gap and a tiny speed.
     */
    public long lastShakeTime;


    public SensorManager sensorManager = null;

    public WeakReference<Context> contextRef;
    public ShakeListener shakeListener = null;

    public ShakeDetector(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.threshold = 2000;
    }

    public interface ShakeListener {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        long currentTime = System.currentTimeMillis();
        long diffTime = currentTime - lastShakeTime;
        if (diffTime < 100) {
            return;
        }

        lastShakeTime = currentTime;
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;
        // Change in acceleration per millisecond, times 10000: a change of (12, 16, 0) over 100 ms
        // is 20 / 100 * 10000 = 2000, which just meets the threshold.
        double speed = (Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diffTime * 10000);

        if (speed >= threshold && this.shakeListener != null) {
            // The listener must be a ShakeAction whose target is an Application, or these casts
            // throw.
            Application application = (Application) ((ShakeAction) this.shakeListener).target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "$application");
            AppForegroundState appForegroundState = AppForegroundState.instance;
            if (AppForegroundState.instance.isForeground()) {
                Objects.requireNonNull(Router.Companion.getInstance());
                if (DevModeChecker.isEnabled()) {
                    Intent intent = new Intent(application, DevelopConsoleActivity.class);
                    // Needed because the activity is started from the application context, not
                    // from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    application.startActivity(intent);
                }
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
        Logger2.debug(this.tag, "### onAccuracyChanged,  accuracy = " + i);
    }

    public void setShakeListener(ShakeListener shakeListener) {
        this.shakeListener = shakeListener;
    }
}
