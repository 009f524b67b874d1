package host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Test;

/** The install referrer at the first start: the Play Store's broadcast reaches the app's receiver. */
public class InstallReferrerTest extends HostTest {
    @Test
    public void theBroadcastsReferrerIsKeptWhenPlaysReferrerServiceGivesNone() throws Exception {
        StartHost.boot();
        Application app = ApplicationProvider.getApplicationContext();
        // a current Play Store, so the InstallReferrer API is asked; its referrer service is not reachable here
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.android.vending").versionCode = 83000000;
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=host");
        // Android hands it to the receiver that the manifest declares for it (Robolectric delivers none to those)
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(referrer, 0)) {
            ((BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance())
                    .onReceive(app, referrer);
        }
        assertEquals("utm_source=host", MMKV.defaultMMKV().getString("key_install_referrer", null));
    }
}
