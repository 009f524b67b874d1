/* Stand-in for Firebase Performance (com.google.firebase.perf.session.SessionManager): keeps the
 * app context and the session its gauge collection belongs to. */
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    public Context appContext;
    public PerfSession perfSession;

    /** Sets up gauge collection for the session: records the application context and the session. */
    public static void b(SessionManager manager, Context context, PerfSession session) {
        manager.appContext = context.getApplicationContext();
        manager.perfSession = session;
    }
}
