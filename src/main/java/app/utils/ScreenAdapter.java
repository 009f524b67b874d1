/*
 * Holds the static screen-matching state shared by the screen-adapt callbacks, and converts design
 * units to pixels.
 */
package app.utils;

public final class ScreenAdapter {
  public static float baseMetric;
  public static ScreenAdaptCallbacks lifecycleCallbacks;
  public static int orientation;
  /**
   * Must be assigned before scaleToScreen or any activity callback reads it, or those reads throw
   * NullPointerException.
   */
  public static MatchInfo matchInfo;

  public static final class MatchInfo {
    public int screenWidth;
    public int screenHeight;
    public float appDensity;
    public float appDensityDpi;
    public float appScaledDensity;
    public float appXdpi;

    @Override
    public final String toString() {
      return android.support.v4.media.d_2.u("MatchInfo{screenWidth=").append(this.screenWidth).append(", screenHeight=")
          .append(this.screenHeight).append(", appDensity=").append(this.appDensity).append(", appDensityDpi=")
          .append(this.appDensityDpi).append(", appScaledDensity=").append(this.appScaledDensity).append(", appXdpi=")
          .append(this.appXdpi).append('}').toString();
    }
  }

  public static float scaleToScreen(int i) {
    // Orientation 0 scales by width and any other value by height: a width of 1080 with baseMetric
    // 375 turns 10 into 28.8.
    return orientation == 0 ? ((matchInfo.screenWidth * 1.0f) / baseMetric) * i : ((matchInfo.screenHeight * 1.0f) / baseMetric) * i;
  }
}
