package loadmore;

/** Asked to load the next page when a list is scrolled near its end. */
public interface LoadMoreCallback {
    void onLoadMore();
}
