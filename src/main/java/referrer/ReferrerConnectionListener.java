/*
 * Handles the result of an InstallReferrerClient connection for the broadcast receiver. When setup
 * reports OK, the referrer string fetched from the service is uploaded. On any other response
 * code, or when the fetch throws RemoteException, the intent's "referrer" extra is uploaded
 * instead and the intent is passed to CampaignTrackingReceiver. The client connection is then
 * ended.
 */
package referrer;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.obvovik.amo.broadcast.InstallReferrerBroadcastReceiver;

import camera.Logger2;

/**
 * The receiver's InstallReferrerClient listener: once connected, uploads the Play referrer service's
 * referrer; when the service gives none (unavailable, not supported), the broadcast's own extras
 * are used as on older Play Store builds. The connection is ended either way.
 */
public final class ReferrerConnectionListener implements InstallReferrerStateListener {
    private final InstallReferrerBroadcastReceiver receiver;
    private final InstallReferrerClient client;
    private final Context context;
    private final Intent intent;

    public ReferrerConnectionListener(InstallReferrerBroadcastReceiver receiver, InstallReferrerClient client,
                                      Context context, Intent intent) {
        this.receiver = receiver;
        this.client = client;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        Logger2.debug("GoogleInstallReferrer", "onInstallReferrerSetupFinished: " + responseCode);
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                receiver.uploadInstallReferrer(client.getInstallReferrer().getInstallReferrer());
            } else {
                // getExtras is null when the broadcast carries no extras. The upload is then
                // skipped, but the campaign receiver still runs.
                if (intent.getExtras() != null) {
                    receiver.uploadInstallReferrer(intent.getExtras().getString("referrer"));
                }
                new CampaignTrackingReceiver().onReceive(context, intent);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (intent.getExtras() != null) {
                receiver.uploadInstallReferrer(intent.getExtras().getString("referrer"));
            }
            new CampaignTrackingReceiver().onReceive(context, intent);
        }
        // Reached after either branch and after a caught RemoteException, so the connection is
        // closed once the referrer has been handled.
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Logger2.debug("GoogleInstallReferrer", "onInstallReferrerServiceDisconnected");
    }
}
