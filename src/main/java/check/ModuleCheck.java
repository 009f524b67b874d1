package check;

import java.util.List;

import modules.BaseModule;

/**
 * Whether the registered modules need face or body detection; the changed flags are set when a
 * module is added so the need is worked out again.
 */
public class ModuleCheck {
    public final List<BaseModule> modules;
    public volatile boolean faceModulesChanged;
    public volatile boolean needFaceDetect;
    public volatile boolean bodyModulesChanged;
    public volatile boolean needBodyDetect;

    public ModuleCheck(List<BaseModule> modules) {
        this.modules = modules;
    }
}
