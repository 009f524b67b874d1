/*
 * Click handler that moves a ViewPager2 back one card, or tells the adapter there is no previous
 * card when the pager is already on the first one.
 */
package swipecard;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.obvovik.app.view.swipecardsview.TempAdapter;

import app.utils.VibratorUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CardPageClickListener implements View.OnClickListener {
    public final ViewPager2 pager;
    public final TempAdapter adapter;
    public final View cardView;

    public CardPageClickListener(ViewPager2 viewPager2, TempAdapter tempAdapter, View view) {
        this.pager = viewPager2;
        adapter = tempAdapter;
        cardView = view;
    }

    @Override
    public final void onClick(View view) {
        ViewPager2 pager = this.pager;
        TempAdapter adapter = this.adapter;
        View cardView = this.cardView;
        // These Kotlin checks throw if the adapter or the card view is null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(cardView, "$cardview");
        int currentItem = pager.getCurrentItem();
        // At position 0 the adapter's onNoPreviousCard handles the click. Otherwise, from position
        // 3 for instance, the device vibrates and the pager moves to 2.
        if (currentItem == 0) {
            adapter.onNoPreviousCard(cardView, true);
        } else {
            VibratorUtils.INSTANCE.vibrate();
            pager.setCurrentItem(currentItem - 1);
        }
    }
}
