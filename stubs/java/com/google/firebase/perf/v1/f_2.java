/* Stand-in for Firebase Performance (com.google.firebase.perf.v1 gauge metric, shrunk name f_2): a
 * batch of gauge readings, which callers only wrap into a metric. */
package com.google.firebase.perf.v1;

public class f_2 {
}
