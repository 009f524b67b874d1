/* Stand-in for Firebase Performance (com.google.firebase.perf.session.PerfSession): the current
 * performance session, which callers only hand on. */
package com.google.firebase.perf.session;

public class PerfSession {
}
