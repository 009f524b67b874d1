package media;

/**
 * A media period that is being loaded: it reports to its callback until it is released.
 */
public class LoadingPeriod implements LoadablePeriod {
    public LoadablePeriod.Callback<LoadingPeriod> callback;
    public volatile boolean released;

    public void prepare(LoadablePeriod.Callback<LoadingPeriod> callback) {
        this.callback = callback;
    }

    public void release() {
        released = true;
    }
}
