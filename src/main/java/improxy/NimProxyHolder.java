package improxy;

import com.obvovik.im.client.proxy.nim.NimProxy;

import imcore.MessageEventListener;

/**
 * Holds the process's NimProxy and the listener the IM events go to.
 */
public final class NimProxyHolder {
    public static final NimProxyHolder instance = new NimProxyHolder();
    public final NimProxy nimProxy;
    /** Read when each event arrives, so events before it is set are dropped. */
    public volatile MessageEventListener messageEventListener;

    private NimProxyHolder() {
        synchronized (NimProxy.class) {
            if (NimProxy.instance == null) {
                NimProxy.instance = new NimProxy();
            }
            nimProxy = NimProxy.instance;
        }
    }
}
