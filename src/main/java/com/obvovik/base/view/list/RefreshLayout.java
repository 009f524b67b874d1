/*
 * A SwipeRefreshLayout that adds load-more to a ListView child. On the first layout that finds a
 * ListView as its first child, it keeps that list and registers itself as the list's scroll
 * listener. When the last adapter position becomes visible and no load is running, it adds the
 * footer, sets loading and calls onLoadListener.onLoad. The loading flag blocks repeat triggers
 * until the caller calls setLoading(false), which also removes the footer.
 */
package com.obvovik.base.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvovik.base.R;

public class RefreshLayout
        extends
            SwipeRefreshLayout
        implements
            AbsListView.OnScrollListener
{
    public ListView listView;
    public OnLoadListener onLoadListener;
    public boolean loading = false;
    public View footerView;
    
    /**
     * listView is null until a layout pass has found the ListView, so this must not be called
     * before then.
     */
    public void setLoading(boolean loading)
    {
        this.loading = loading;
        if (loading)
            listView.addFooterView(footerView);
        else
            listView.removeFooterView(footerView);
    }
    
    public RefreshLayout(Context context)
    {
        this(context, null);
    }
    
    public RefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    
        // Inflated with no parent and not attached, the footer stays detached until
        // setLoading(true) adds it to the list.
        footerView = LayoutInflater.from(context).inflate(R.layout.view_load_more_footer_view, null, false);
    }
    
    public void setOnLoadListener(OnLoadListener onLoadListener)
    {
        this.onLoadListener = onLoadListener;
    }
    
    @Override
    public final void onLayout( boolean changedSize, final int l, int t, final int r, final int b )
    {
        // The child lookup runs after the parent layout and is repeated on every layout until a
        // ListView is found.
        super.onLayout(changedSize, l, t, r, b);
    
        /* 自动获取ListView对象并进行设置 */
        if (null == listView)
            getListView();
    }
    
    private void getListView()
    {
        // Only the first child is checked; if it is not a ListView, listView stays null and no
        // scroll listener is set.
        if (getChildCount() > 0)
        {
            View childView = getChildAt(0);
            if (childView instanceof ListView)
            {
                listView = (ListView) childView;
                /* 设置列表滑动监听 */
                listView.setOnScrollListener(this);
            }
        }
    }
    
    @Override
    public final void onScrollStateChanged( AbsListView view, int scrollState )
    {
    
    }
    
    /* 当滑动到底部时，自动加载 */
    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
    {
        // Once the footer has been added, the adapter's count includes it. For 20 rows with no
        // footer, a last visible position of 19 triggers a load. The loading check stops the
        // trigger from firing again on every scroll callback.
        if (listView.getAdapter() != null && listView.getLastVisiblePosition() == (listView.getAdapter().getCount() - 1) && !loading)
        {
            // loading is set before onLoad runs, so scroll callbacks fired while the listener
            // works do not trigger a second load. onLoadListener must be set before the list can
            // reach its end.
            setLoading(true);
            onLoadListener.onLoad();
        }
    }
    
    /* 加载更多监听接口 */
    public interface OnLoadListener
    {
        /**
         * Called once each time the end is reached; the implementer must call setLoading(false)
         * when done so the next load can happen.
         */
        void onLoad();
    }
    
}
