package imlogin;

import android.text.TextUtils;

/**
 * The account and token an IM vendor login needs.
 */
public final class ImLoginCredentials {
    public final String account;
    public final String token;

    public ImLoginCredentials(String account, String token) {
        this.account = account;
        this.token = token;
    }

    /**
     * True when either part is missing, so no login can be made with it.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(account) || TextUtils.isEmpty(token);
    }
}
