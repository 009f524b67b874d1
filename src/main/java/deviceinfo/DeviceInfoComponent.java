package deviceinfo;

import android.os.Build;

import java.util.Arrays;

import camera.Logger2;
import component.ForegroundComponent;

/**
 * Start-up component that writes the device's make, model, OS and ABIs to the app log once start-up is done.
 */
public final class DeviceInfoComponent implements ForegroundComponent {
    @Override
    public void initOneWay() {
        Logger2.infof("DeviceInfo", "device: %s %s (%s), android %s (sdk %d), abis %s",
                Build.MANUFACTURER, Build.MODEL, Build.DEVICE, Build.VERSION.RELEASE,
                Build.VERSION.SDK_INT, Arrays.toString(Build.SUPPORTED_ABIS));
    }
}
