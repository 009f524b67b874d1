package module;

import beautymodule.BaseBeautyModule;
import moduletypes.IBodyBeautyModule;
import moduletypes.IFaceBeautyModule;

/**
 * The face and body beauty module, whose settings drive face detection and the body warp.
 */
public abstract class SettingsModule extends BaseBeautyModule implements IFaceBeautyModule, IBodyBeautyModule {
}
