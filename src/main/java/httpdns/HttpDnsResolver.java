/*
 * Answers OkHttp's address lookups by an HTTP query to the HTTPDNS service and caches each host's
 * addresses until its TTL runs out. lookup tries literal IPs first, then the cache, then query,
 * and parses the JSON "ips" and "ttl" fields. Any failure reaches OkHttp as UnknownHostException.
 * All threads using one instance share its cache.
 */
package httpdns;

import android.text.TextUtils;

import com.obvovik.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

/**
 * Resolves host names through Aliyun HTTPDNS (account from AppConfig) and keeps each answer for
 * its TTL. The query goes to the service's IP, so it needs no DNS itself.
 */
public final class HttpDnsResolver implements Dns {
    private static final String SERVER = "http://203.107.1.1/";
    private static final int TIMEOUT_MS = 3000;

    /**
     * Keyed by host name; an expired entry stays until the next lookup of that host replaces it.
     */
    private final ConcurrentHashMap<String, Entry> cache = new ConcurrentHashMap<>();
    /**
     * Read once when the resolver is made; an empty id makes every uncached lookup fail in query.
     */
    private final String accountId = AppConfig.aliyunHttpDnsAccountId();

    private static final class Entry {
        final List<InetAddress> addresses;
        final long expiresAt;

        Entry(List<InetAddress> addresses, long expiresAt) {
            this.addresses = addresses;
            this.expiresAt = expiresAt;
        }
    }

    /** Literal IPs are returned as they are; an unanswered name throws UnknownHostException. */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Checked first so IPs never reach the service; getByName parses a literal without a DNS
        // query.
        if (isIpLiteral(hostname)) {
            return Collections.singletonList(InetAddress.getByName(hostname));
        }
        Entry entry = cache.get(hostname);
        long now = System.currentTimeMillis();
        // Must be strictly later than now. Two threads that miss at once each send a query, and
        // the last put wins.
        if (entry != null && entry.expiresAt > now) {
            return entry.addresses;
        }
        try {
            JSONObject answer = new JSONObject(query(hostname));
            JSONArray ips = answer.optJSONArray("ips");
            List<InetAddress> addresses = new ArrayList<>();
            // A missing "ips" array ends the loop at once and counts as an empty one.
            for (int i = 0; ips != null && i < ips.length(); i++) {
                addresses.add(InetAddress.getByName(ips.getString(i)));
            }
            if (addresses.isEmpty()) {
                throw new UnknownHostException("httpdns has no address for " + hostname);
            }
            // TTL in seconds, 60 when absent and at least 1; a ttl of 0 keeps the entry for 1000
            // ms.
            long ttlSeconds = Math.max(answer.optLong("ttl", 60L), 1L);
            cache.put(hostname, new Entry(Collections.unmodifiableList(addresses), now + ttlSeconds * 1000L));
            return addresses;
        } catch (UnknownHostException e) {
            throw e;
        } catch (Exception e) {
            UnknownHostException failure = new UnknownHostException("httpdns lookup failed for " + hostname);
            failure.initCause(e);
            throw failure;
        }
    }

    private String query(String hostname) throws Exception {
        if (TextUtils.isEmpty(accountId)) {
            throw new IllegalStateException("no httpdns account");
        }
        // The host is URL-encoded into the query string.
        URL url = new URL(SERVER + accountId + "/d?host=" + URLEncoder.encode(hostname, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            // Any status but 200 fails the lookup; the body is read only on success.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("httpdns http " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on success and failure alike.
            connection.disconnect();
        }
    }

    private static boolean isIpLiteral(String host) {
        // A colon marks an IPv6 literal; four dot-separated groups of one to three digits count as
        // IPv4.
        return host.indexOf(':') >= 0 || host.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }
}
