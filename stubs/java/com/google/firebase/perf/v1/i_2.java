/* Stand-in for Firebase Performance (com.google.firebase.perf.v1 network request metric, shrunk
 * name i_2): one measured request, which callers only wrap into a metric. */
package com.google.firebase.perf.v1;

public class i_2 {
}
