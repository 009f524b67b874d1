/*
 * A list footer that shows the state of a load-more request through the LoadMoreView callbacks. It
 * inflates its layout into itself and keeps the progress bar. onLoading shows both the footer and
 * the spinner. onLoadFinish hides the spinner and keeps the footer only while more items remain.
 */
package com.obvovik.base.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvovik.amo.R;

import loadmore.LoadMoreView;

import camera.Logger2;

public class LoadMoreFooterView
        extends RelativeLayout
        implements LoadMoreView
{
    public ProgressBar progressBar;

    public LoadMoreFooterView(Context context)
    {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // Passing this as the root attaches the layout's views as children, so the findViewById
        // below can find the progress bar.
        LayoutInflater.from(getContext()).inflate(R.layout.view_load_more_footer_view, this);

        progressBar = findViewById(R.id.views_load_more_footer_view_progress_bar);
    }

    @Override
    public final void onLoading()
    {
        Logger2.debugf("LoadMoreFooterView", "onLoading: %s", this);

        // The footer itself is shown as well, because an earlier onLoadFinish(false) may have set
        // it to GONE.
        setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadFinish(boolean hasMore)
    {
        // The logged empty flag is the constant FALSE, not a computed value.
        Logger2.debugf("LoadMoreFooterView", "onLoadFinish: empty?: %s, hasMore?: %s, %s",
                Boolean.FALSE, hasMore, this);

        progressBar.setVisibility(View.GONE);

        // With more items, the footer stays in place without a spinner. Without more, GONE also
        // frees the footer's layout space.
        if (hasMore)
        {
            setVisibility(View.VISIBLE);
        }
        else
        {
            setVisibility(View.GONE);
        }
    }
}
