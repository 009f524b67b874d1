/*
 * Rescales each newly created activity's DisplayMetrics so that layouts sized against a fixed
 * design measure fill the real screen. It reads the screen size and app densities from
 * ScreenAdapter.matchInfo. Activities whose class name contains SplashActivity or LaunchActivity
 * are left unscaled.
 */
package app.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Scales the display metrics of each created activity to the design size.
 */
public final class ScreenAdaptCallbacks implements Application.ActivityLifecycleCallbacks {
  public final float designSize = 812.0f;
  public final int orientation = 1;
  public final int mode = 0;

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    if (activity == null) {
      return;
    }
    if (activity.getClass().getSimpleName().contains("SplashActivity")) {
    } else if (activity.getClass().getSimpleName().contains("LaunchActivity")) {
    } else {
      float f = this.designSize;
      int i = this.orientation;
      int i2 = this.mode;
      if (f == 0.0f) {
        throw new UnsupportedOperationException("The designSize cannot be equal to 0");
      }
      if (i2 == 0) {
        // With orientation 1, the screen height is divided by the 812 design size: a screen 2436
        // px tall gives density 3.0 and densityDpi 480.
        float screenDensity = (1.0f * (i == 0 ? ScreenAdapter.matchInfo.screenWidth : i == 1 ? ScreenAdapter.matchInfo.screenHeight : ScreenAdapter.matchInfo.screenWidth)) / f;
        int i3 = (int) (screenDensity * 160.0f);
        ScreenAdapter.MatchInfo matchInfo = ScreenAdapter.matchInfo;
        // Keeps the user's font size. If app scaled density over app density is 1.15, then with
        // the new density 3.0 scaledDensity becomes 3.45.
        float fontScale = (matchInfo.appScaledDensity / matchInfo.appDensity) * screenDensity;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        displayMetrics.density = screenDensity;
        displayMetrics.densityDpi = i3;
        displayMetrics.scaledDensity = fontScale;
      } else if (i2 == 1) {
        // In mode 1 only xdpi is changed, set to 72 times the screen-to-design ratio: a screen
        // 2436 px tall gives 216.
        float xdpi = 72.0f * (i == 0 ? ScreenAdapter.matchInfo.screenWidth : i == 1 ? ScreenAdapter.matchInfo.screenHeight : ScreenAdapter.matchInfo.screenWidth) / f;
        activity.getResources().getDisplayMetrics().xdpi = xdpi;
      }
    }
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
  }

  @Override
  public final void onActivityPaused(Activity activity) {
  }

  @Override
  public final void onActivityResumed(Activity activity) {
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public final void onActivityStarted(Activity activity) {
  }

  @Override
  public final void onActivityStopped(Activity activity) {
  }
}
