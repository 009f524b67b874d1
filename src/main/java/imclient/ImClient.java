package imclient;

import com.obvovik.im.client.proxy.nim.NimProxy;

import improxy.NimProxyHolder;

/**
 * The app's IM client: the vendor proxy that messages go through, with its vendor type and login state.
 */
public final class ImClient {
    public static final Companion Companion = new Companion();
    public static final ImClient INSTANCE = new ImClient();

    public final NimProxy proxy = NimProxyHolder.instance.nimProxy;

    public String getVendorType() {
        return proxy.vendorType;
    }

    /** One of NimProxy's status names, e.g. "unlogin" or "logined". */
    public String getLoginState() {
        return proxy.currentStatus();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
