/*
 * Stand-in for Aliyun HttpDNS (not served): the filter the app hands to the resolver to decide,
 * per host name, whether to fall back from HttpDNS to the system resolver.
 */
package com.alibaba.sdk.android.httpdns;

public interface DegradationFilter {
    /** True when the host should be resolved by the system DNS instead of HttpDNS. */
    boolean shouldDegradeHttpDNS(String hostName);
}
