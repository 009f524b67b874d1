package listdata;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list source. Each instance tags its requests with its own request tag, so list events
 * can be matched to it; subclasses fetch pages in requestPage and hand results to onPageLoaded.
 */
public abstract class ItemAdapter<T, RequestTag> {

    /** The items loaded so far and whether the server has more. */
    public static final class PageData<T> {
        public final List<T> items = new ArrayList<>();
        public boolean hasMore = true;
        public int page;
    }

    public final PageData<T> pageData = new PageData<>();
    private final RequestTag requestTag;

    protected ItemAdapter(RequestTag requestTag) {
        this.requestTag = requestTag;
    }

    public RequestTag getRequestTag() {
        return requestTag;
    }

    /** Drops the loaded pages and requests the first one again. */
    public void refresh() {
        pageData.items.clear();
        pageData.hasMore = true;
        pageData.page = 0;
        requestPage(0);
    }

    /** Requests the page after the last loaded one, if the server has more. */
    public void loadMore() {
        if (pageData.hasMore) {
            requestPage(pageData.page + 1);
        }
    }

    /** Records a fetched page: page 0 replaces the items, later pages append to them. */
    protected void onPageLoaded(int page, List<T> items, boolean hasMore) {
        if (page == 0) {
            pageData.items.clear();
        }
        if (items != null) {
            pageData.items.addAll(items);
        }
        pageData.page = page;
        pageData.hasMore = hasMore;
    }

    protected abstract void requestPage(int page);
}
