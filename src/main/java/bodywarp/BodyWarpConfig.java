package bodywarp;

import com.cosmoscv.beauty.BeautyProcessor;
import com.cosmoscv.beauty.BodyWarpGroup;
import com.cosmoscv.beauty.BodyWarpInfo;
import com.cosmoscv.beauty.BodyWarpParams;

/**
 * Body-warp settings (width, leg length, upper-body factor) and the warp objects made from them;
 * callers lock on the instance while they read or write it.
 */
public class BodyWarpConfig {
    public float bodyWidth;
    public float upBodyScaleFactor;
    public float legsLength;
    public BodyWarpParams warpParams;
    public BodyWarpGroup warpGroup;
    public BodyWarpInfo warpInfo;
    public BeautyProcessor beautyProcessor = new BeautyProcessor();
}
