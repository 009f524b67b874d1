/*
 * A text view that offers the same bottom-sheet country-code picker as the button variant, with
 * its title taken from a string resource. The constructor builds the dialog, list and A–Z side
 * index, and starts a background load when the manager has no codes yet. A direct click or a
 * CountryCodeClickEvent both go through showDialog. That method fills the adapter once from the
 * manager and shows the dialog. While attached, the view also listens for CountryCodeEvent, which
 * closes the dialog; detaching unregisters the view and closes any open dialog.
 */
package com.obvovik.app.feature.conuntrycode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.TextIndexListener;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvovik.amo.R;
import com.obvovik.app.event.countrycode.CountryCodeClickEvent;
import com.obvovik.app.event.countrycode.CountryCodeEvent;
import com.obvovik.base.event.AppEventBus;
import com.obvovik.base.view.list.SafeLinearLayoutManager;

import com.netease.nimlib.d.d.h.t_2;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import countrycode.CountryCodeManager;
import zm.CountryCodeAdapter;
import dn.CountryCodeViewHolder;

public class CountryCodeTextView extends AppCompatTextView implements View.OnClickListener {
    public TextView titleView;
    public RecyclerView recyclerView;
    public WaveSideBar sideBar;
    public CountryCodeAdapter adapter;
    public View contentView;
    public BottomSheetDialog dialog;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Non-null only if this instance started the load in its constructor.
     */
    public LambdaSubscriber subscriber;

    public CountryCodeTextView(Context context) {
        this(context, null);
    }

    public CountryCodeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CountryCodeManager manager = CountryCodeManager.INSTANCE;
        adapter = new CountryCodeAdapter();
        adapter.register(0, CountryCodeViewHolder.class, 50);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog = new BottomSheetDialog(getContext());
        // The layout is attached to the new RelativeLayout and that wrapper is returned, so the
        // findViewById calls search its children.
        contentView = inflater.inflate(R.layout.view_country_code, new RelativeLayout(getContext()));
        titleView = contentView.findViewById(com.ss.bytertc.R.id.title);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        sideBar = contentView.findViewById(R.id.side_bar);
        dialog.setContentView(contentView);
        titleView.setText(R.string.select_country_code);
        recyclerView.setLayoutManager(new SafeLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        //布局创建后，需要给WaveSideBarView设置触摸监听
        sideBar.setIndexItems("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");
        sideBar.setOnSelectIndexItemListener(new TextIndexListener(this));
        setOnClickListener(this);
        // Every instance constructed before the codes arrive starts its own load; none is started
        // later.
        if (manager.countryCodes.isEmpty()) {
            // Loads on an IO thread and handles the outcome on the main thread: the result goes to
            // a t_2 bound to the manager, and an error is only printed, so the dialog cannot open
            // until some later load fills the manager.
            subscriber = (LambdaSubscriber) Flowable.fromCallable(CountryCodeManager::loadCountryCodes)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new t_2(manager, 8)::accept, Throwable::printStackTrace);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountryCodeEvent event) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shared by clicks and CountryCodeClickEvent. It does nothing when the dialog is already
     * showing or when the manager has no codes yet.
     */
    public final void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            CountryCodeManager manager = CountryCodeManager.INSTANCE;
            if (manager.countryCodes.size() > 0) {
                // Fills the adapter only the first time. The copy keeps the adapter's list
                // separate from the manager's, and later changes to the manager do not show up.
                if (adapter.getDataCount() <= 0) {
                    // 设置数据
                    adapter.data = new ArrayList<>(manager.countryCodes);
                    adapter.refresh();
                }
                dialog.show();
            }
        }
    }

    /**
     * Lets other code open the picker by posting an event, but only while this view is attached
     * and registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountryCodeClickEvent event) {
        showDialog();
    }


    @Override
    public final void onClick(View v) {
        showDialog();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here pairs with the unregister in onDetachedFromWindow, so events reach the
        // view only while it is in a window.
        AppEventBus.getInstance().register(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppEventBus.getInstance().unregister(this);
        // Closing here keeps the dialog from outliving the view's time in its window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
