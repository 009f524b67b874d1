/* Stand-in for Firebase Performance (com.google.firebase.perf.v1.NetworkRequestMetric): one network
 * request's metric, which callers only hand on. */
package com.google.firebase.perf.v1;

public class NetworkRequestMetric {
}
