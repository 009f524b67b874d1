package x4;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.network.NetworkUtil;

/**
 * Job parameters whose network requirement is the plain field {@link #a}; {@link #b()} copies it
 * into the job queue's own Params.
 */
public class l_2 extends Params {
    /** NetworkUtil.DISCONNECTED (none), METERED (any network) or UNMETERED. */
    public int a = NetworkUtil.DISCONNECTED;

    public l_2(int priority) {
        super(priority);
    }

    public Params b() {
        if (a == NetworkUtil.UNMETERED) {
            requireUnmeteredNetwork();
        } else {
            setRequiresNetwork(a == NetworkUtil.METERED);
        }
        return this;
    }
}
