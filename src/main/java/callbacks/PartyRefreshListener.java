package callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvovik.app.feature.lantaren.fragment.PartySubListFragment;

/**
 * Pull-to-refresh of a party list tab: reloads the tab the same way a page start does.
 */
public final class PartyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final PartySubListFragment fragment;

    public PartyRefreshListener(PartySubListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.onPageStart();
    }
}
