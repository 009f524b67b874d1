/*
 * Runnable that releases the server's current camera provider, if any, clears the manager's
 * reference so it is not reused, and logs the release even when there was nothing to release.
 */
package camera;

import com.ss.android.ttvecamera.TECameraServer;
import com.ss.android.ttvecamera.g_2;

import provider.CameraProvider;
import provider.ProviderManager;

public final class ReleaseProviderTask implements Runnable {

    public final TECameraServer server;

    public ReleaseProviderTask(TECameraServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        ProviderManager providerManager = server.mProviderManager;
        CameraProvider provider = providerManager.provider;
        if (provider != null) {
            provider.release();
            providerManager.provider = null;
        }
        g_2.e("TECameraServer", "provider release...");
    }
}
