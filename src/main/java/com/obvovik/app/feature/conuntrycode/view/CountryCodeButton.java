/*
 * A Button that opens a bottom-sheet dialog listing the country codes held by the shared
 * CountryCodeManager. The constructor builds the dialog, its list and the A–Z side index once. If
 * the manager's list is still empty, it also starts a load on an IO thread whose result comes back
 * on the main thread. A click copies the manager's codes into the adapter the first time and then
 * shows the dialog. Event bus registration follows window attach and detach, and a
 * CountryCodeEvent received while attached closes the dialog.
 */
package com.obvovik.app.feature.conuntrycode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvovik.amo.R;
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
import cn.ButtonIndexListener;
import zm.CountryCodeAdapter;
import dn.CountryCodeViewHolder;

public class CountryCodeButton extends Button implements View.OnClickListener {
    /** Read only to load this class. */
    public static int classInit;

    public TextView titleView;
    public RecyclerView recyclerView;
    public WaveSideBar sideBar;
    public CountryCodeAdapter adapter;
    public View contentView;
    public BottomSheetDialog dialog;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set only when the constructor starts a load; it stays null when the manager already had
     * codes.
     */
    public LambdaSubscriber subscriber;

    public CountryCodeButton(Context context) {
        this(context, null);
    }

    public CountryCodeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CountryCodeManager manager = CountryCodeManager.INSTANCE;
        adapter = new CountryCodeAdapter();
        adapter.register(0, CountryCodeViewHolder.class, 50);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog = new BottomSheetDialog(getContext());
        // Because a root is passed with no attach flag, the layout is attached to the new
        // RelativeLayout and that wrapper is returned, so contentView is the wrapper and the
        // lookups below search inside it.
        contentView = inflater.inflate(R.layout.view_country_code, new RelativeLayout(getContext()));
        titleView = contentView.findViewById(com.ss.bytertc.R.id.title);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        sideBar = contentView.findViewById(R.id.side_bar);
        dialog.setContentView(contentView);
        titleView.setText("请选择手机国家/地区码");
        recyclerView.setLayoutManager(new SafeLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        //布局创建后，需要给WaveSideBarView设置触摸监听
        sideBar.setIndexItems("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");
        sideBar.setOnSelectIndexItemListener(new ButtonIndexListener(this));
        setOnClickListener(this);
        // Checked once per construction: every button built while the list is still empty starts
        // its own load, and no load is retried afterwards.
        if (manager.countryCodes.isEmpty()) {
            // The load runs on an IO thread and both handlers run on the main thread; the result
            // goes to a t_2 bound to the manager and any error to a t_2 bound to this button.
            subscriber = (LambdaSubscriber) Flowable.fromCallable(CountryCodeManager::loadCountryCodes)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new t_2(manager, 8)::accept, new t_2(this, 9)::accept);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountryCodeEvent event) {
        // Reaches this view only while it is attached, because registration happens in
        // onAttachedToWindow.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public final void onClick(View v) {
        if (dialog != null && !dialog.isShowing()) {
            CountryCodeManager manager = CountryCodeManager.INSTANCE;
            // If the codes have not arrived yet or the load failed, a click does nothing.
            if (manager.countryCodes.size() > 0) {
                // The adapter is filled only on the first click that finds codes; codes the
                // manager gains later never reach it.
                if (adapter.getDataCount() <= 0) {
                    // 设置数据
                    adapter.data = new ArrayList<>(manager.countryCodes);
                    adapter.refresh();
                }
                dialog.show();
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppEventBus.getInstance().register(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The dismiss keeps the dialog from staying open after the view has left its window.
        AppEventBus.getInstance().unregister(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
