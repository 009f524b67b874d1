package conversationstore;

/**
 * Paging position of one chat's message list: the page size, how many pages were loaded and
 * whether older or newer messages remain.
 */
public final class PagingState {
    public final int pageSize;
    public int loadedPages;
    public boolean hasOlder = true;
    public boolean hasNewer;

    public PagingState(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Back to the state before the first page. */
    public void reset() {
        loadedPages = 0;
        hasOlder = true;
        hasNewer = false;
    }
}
