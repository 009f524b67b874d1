package dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * OkHttp Dns that asks resolver first and the system DNS when resolver is unset, fails or has no
 * address.
 */
public final class DnsProxy implements Dns {
    public static volatile Dns resolver;

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        Dns current = resolver;
        if (current != null) {
            try {
                List<InetAddress> addresses = current.lookup(hostname);
                if (!addresses.isEmpty()) {
                    return addresses;
                }
            } catch (UnknownHostException ignored) {
            }
        }
        return Dns.SYSTEM.lookup(hostname);
    }
}
