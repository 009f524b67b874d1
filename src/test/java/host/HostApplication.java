package host;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import app.base.MainApplication;
import appengine.AppEngine;
import com.google.firebase.FirebaseApp;

/**
 * The app as Robolectric starts it, with the one step of Android's start that Robolectric leaves
 * out (robolectric#8461): the manifest's content providers are created between attachBaseContext
 * and onCreate, with this application as their application context, as on Android.
 */
public class HostApplication extends MainApplication {
    @Override
    public void attachBaseContext(Context base) {
        // Each test's application stands for a new process, but the app's classes stay loaded
        // between tests: the start-up engine begins anew, as in a new process.
        AppEngine.instance = null;
        FirebaseApp.clearInstancesForTest();
        devices();
        super.attachBaseContext(base);
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        PlayStore.install(this);
    }

    /**
     * The devices that Robolectric leaves empty: the microphone gives a quiet 440 Hz tone at the pace of
     * a real one (44.1 kHz mono, as the recorder asks), and the player plays a file or URL for as long as
     * its 16-bit mono 44.1 kHz samples last (what the recorder writes), reading it from there; one it
     * can't read is a source the player doesn't know.
     */
    static void devices() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long n;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size * 1000L / 44100);
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (short) (3000 * Math.sin(2 * Math.PI * 440 * n++ / 44100));
                }
                return size;
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String path = ReflectionHelpers.getField(source, "dataSource");
            try (InputStream in = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path)) {
                return new ShadowMediaPlayer.MediaInfo((int) (in.readAllBytes().length / 88.2), 0);
            } catch (IOException e) {
                return null;
            }
        });
    }

    @Override
    public Context getApplicationContext() {
        Context context = super.getApplicationContext();
        return context == null ? this : context;
    }
}
