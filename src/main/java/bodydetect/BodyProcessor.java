package bodydetect;

import com.cosmoscv.bodylandmark.BodyLandmarkPostInfo;
import com.galravan.camera.cv.CMFrameInfo;
import com.galravan.camera.util.BodyLandHelper;

import bodywarp.BodyWarpConfig;
import model.ModelSource;

/**
 * Body detection state: the body-landmark detector with its model, the frame and result buffers it
 * reuses, and the body-warp settings.
 */
public class BodyProcessor implements ModelSource {
    public final BodyLandHelper bodyLandHelper = new BodyLandHelper();
    public CMFrameInfo frameInfo;
    public BodyLandmarkPostInfo postInfo;
    public BodyWarpConfig warpConfig;

    public void setModelPaths(String[] paths) {
        bodyLandHelper.setModelPaths(paths);
    }
}
