/*
 * Fills a capture-config builder from a use case's configuration, through a shared stateless
 * instance. It takes the starting options and template type from the default session config built
 * by EventRequestFactory, when one exists. The use case's own template-type and capture-callback
 * options then override those defaults. Finally it wraps the capture callback in a
 * CaptureCallbackAdapter and attaches a forwarding copy of the use-case config.
 */
package app.task;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import androidx.camera.core.impl.Config;

import java.util.ArrayList;
import java.util.HashSet;

import app.camera.ForwardingConfig;
import cameraconfig.CameraConfigHolder;
import cameracore.CaptureCallbackEntry;
import cameracore.EventRequestFactory;
import cameracore.MutableTagSet;
import cameracore.TagSet;

public class CaptureOptionsApplier implements androidx.camera.core.impl.f_2.b_2 {
    /**
     * The instance keeps no state, so one shared instance is enough for every caller.
     */
    public static final CaptureOptionsApplier INSTANCE = new CaptureOptionsApplier();

    @Override
    public void a(androidx.camera.core.impl.r_2<?> useConfig, androidx.camera.core.impl.f_2.a_2 builder) {
        androidx.camera.core.impl.i_2 captureConfig = (androidx.camera.core.impl.i_2) useConfig;
        androidx.camera.core.impl.f_2 defaultConfig = EventRequestFactory.buildSessionConfig(captureConfig);
        Config options = androidx.camera.core.impl.n_2.u;
        androidx.camera.core.impl.a_2 defaultOption = androidx.camera.core.impl.f_2.g;
        HashSet surfaces = new HashSet<>();
        androidx.camera.core.impl.m_2 mutableOptions = androidx.camera.core.impl.m_2.x();
        int templateType = -1;
        ArrayList<CaptureCallbackEntry> callbacks = new ArrayList<>();
        ArrayMap<String, Integer> tags = new ArrayMap<>();
        TagSet tagSet = new MutableTagSet(tags);
        ArrayList surfaceList = new ArrayList<>(surfaces);
        androidx.camera.core.impl.n_2 optionsBundle = androidx.camera.core.impl.n_2.w(mutableOptions);
        TagSet emptyTags = TagSet.EMPTY;
        ArrayMap<String, Integer> tagCopy = new ArrayMap<>();
        for (String key : tags.keySet()) {
            tagCopy.put(key, tagSet.getTag(key));
        }
        TagSet frozenTags = new TagSet(tagCopy);
        new androidx.camera.core.impl.f_2(surfaceList, optionsBundle, -1, callbacks, false, frozenTags);
        // With no default session config, the template stays -1 and the options keep the preset
        // value read before this check.
        if (defaultConfig != null) {
            templateType = defaultConfig.c;
            builder.a(defaultConfig.d);
            options = defaultConfig.b;
        }
        builder.b = androidx.camera.core.impl.m_2.y(options);
        Object rotationOption = CameraConfigHolder.OPTION_ROTATION;
        // An explicit template option wins. Otherwise the default config's template is used, or -1
        // when there is no default config.
        builder.c = (Integer) captureConfig.d(CameraConfigHolder.OPTION_TEMPLATE_TYPE, templateType);
        NoOpCaptureCallback noOpCaptureCallback = new NoOpCaptureCallback();
        // When the use case supplies no capture callback, a no-op callback is used, so the adapter
        // always has one to wrap.
        CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) captureConfig.d(CameraConfigHolder.OPTION_CAPTURE_CALLBACK, noOpCaptureCallback);
        builder.b(new CaptureCallbackAdapter(captureCallback));
        builder.c(ForwardingConfig.Builder.from(useConfig).build());
    }
}
