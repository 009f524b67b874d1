package credential;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import imlogin.ImLoginCredentials;

/**
 * Reads the IM login token the server last issued for a vendor, stored as JSON under
 * "im_token_&lt;vendor&gt;" in the default MMKV store.
 */
public final class CredentialStore {
    private CredentialStore() {
    }

    /**
     * Empty credentials when nothing is stored or the stored JSON cannot be read. The account is
     * taken from "account", or from "accid" when that is absent.
     */
    public static ImLoginCredentials getCredentials(String vendorType) {
        MMKV mmkv = MMKV.defaultMMKV();
        String json = mmkv == null ? null : mmkv.getString("im_token_" + vendorType, null);
        if (json == null || json.isEmpty()) {
            return new ImLoginCredentials("", "");
        }
        try {
            JSONObject data = new JSONObject(json);
            String account = data.optString("account", data.optString("accid", ""));
            return new ImLoginCredentials(account, data.optString("token", ""));
        } catch (JSONException e) {
            return new ImLoginCredentials("", "");
        }
    }
}
