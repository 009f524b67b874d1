// Stand-in for XPopup (com.lxj.xpopup, not served): BottomListPopupView, a bottom sheet listing
// strings. Each item is the caller's item layout (text in tv_text, optional icon in iv_image; the
// checked item is setSelected); tapping one calls the OnSelectListener with its position and text
// and dismisses. The list goes into the layout's recyclerView (a RecyclerView, or any ViewGroup);
// tv_title shows the title and tv_cancel dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {

    private final int bindLayoutId;
    private final int bindItemLayoutId;
    private CharSequence title;
    private String[] data = new String[0];
    private int[] iconIds;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data != null ? data : new String[0];
        this.iconIds = iconIds;
        return this;
    }

    /** -1 checks nothing. */
    public BottomListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = ImplViews.text(this, "tv_title");
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        View cancel = ImplViews.find(this, "tv_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        View list = ImplViews.find(this, "recyclerView");
        if (list instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) list;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View item = LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false);
                    return new RecyclerView.ViewHolder(item) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    bindItem(holder.itemView, position);
                }

                @Override
                public int getItemCount() {
                    return data.length;
                }
            });
        } else if (list instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) list;
            group.removeAllViews();
            for (int i = 0; i < data.length; i++) {
                View item = LayoutInflater.from(getContext()).inflate(bindItemLayoutId, group, false);
                bindItem(item, i);
                group.addView(item);
            }
        }
    }

    private void bindItem(View item, final int position) {
        View text = ImplViews.find(item, "tv_text");
        if (text instanceof TextView) {
            ((TextView) text).setText(data[position]);
        }
        View icon = ImplViews.find(item, "iv_image");
        if (icon instanceof ImageView) {
            if (iconIds != null && position < iconIds.length) {
                ((ImageView) icon).setImageResource(iconIds[position]);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
        item.setSelected(position == checkedPosition);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                // Tapping an item always dismisses in this stub, after the listener runs; XPopup
                // dismisses here only when its autoDismiss option is on.
                dismiss();
            }
        });
    }
}
