/*
 * Accessors over a protobuf lite message, exposing three boolean flags, a NetworkRequestMetric and
 * values of types i_2 and f_2.
 */
package perf.metric;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.f_2;
import com.google.firebase.perf.v1.i_2;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NetworkEvent extends MessageLiteOrBuilder {
    boolean isSampled();

    boolean isComplete();

    NetworkRequestMetric getMetric();

    boolean isCached();

    i_2 getSessionInfo();

    f_2 getTransportInfo();
}
