package loadmore;

/** A view that shows a paged list's load-more state. */
public interface LoadMoreView {
    /** A page is being loaded. */
    void onLoading();

    /** Loading ended; hasMore tells whether the server has further pages. */
    void onLoadFinish(boolean hasMore);
}
