package camerautil;

import androidx.camera.core.impl.CameraCaptureResult;

/**
 * What the pre-capture steps of one still capture found and did: the 3A result read before the
 * capture (a), whether the torch was turned on for it (b), whether auto-focus was triggered (c) and
 * whether the AE precapture sequence ran (d).
 */
public final class TakePictureState {
    public CameraCaptureResult a;
    public boolean b;
    public boolean c;
    public boolean d;
}
