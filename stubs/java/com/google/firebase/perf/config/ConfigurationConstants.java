/* Stand-in for Firebase Performance (com.google.firebase.perf.config.ConfigurationConstants): the
 * configuration flags the metric transport reads. */
package com.google.firebase.perf.config;

import java.util.Collections;
import java.util.Map;

public final class ConfigurationConstants {
    private ConfigurationConstants() {
    }

    /** The flag naming the log source metrics are sent under; one shared instance, made on first use. */
    public static final class LogSourceName {
        public static LogSourceName a;

        /**
         * Log source names by the number remote config gives for "fpr_log_source". This build knows
         * none, so the stored or default name is always used.
         */
        public static final Map<Long, String> b = Collections.emptyMap();
    }
}
