package host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.IMultiInstanceInvalidationService;
import androidx.room.MultiInstanceInvalidationService;
import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Room's multi-instance invalidation service as the manifest registers it: one instance's change reaches another. */
public class RoomInvalidationServiceTest extends HostTest {
    @Test
    public void anInvalidationBroadcastByOneInstanceReachesTheOther() throws Exception {
        StartHost.boot();
        Application app = ApplicationProvider.getApplicationContext();
        Intent bind = new Intent(app, MultiInstanceInvalidationService.class);
        assertEquals(1, app.getPackageManager().queryIntentServices(bind, 0).size());
        IMultiInstanceInvalidationService service = IMultiInstanceInvalidationService.Stub.asInterface(
                Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(bind));
        AtomicReference<String[]> heard = new AtomicReference<>();
        service.registerCallback(new IMultiInstanceInvalidationCallback.Stub() {
            @Override
            public void onInvalidation(String[] tables) {
                heard.set(tables);
            }
        }, "app_global_db");
        int second = service.registerCallback(new IMultiInstanceInvalidationCallback.Stub() {
            @Override
            public void onInvalidation(String[] tables) {
            }
        }, "app_global_db");
        service.broadcastInvalidation(second, new String[] {"user"});
        assertArrayEquals(new String[] {"user"}, heard.get());
    }
}
