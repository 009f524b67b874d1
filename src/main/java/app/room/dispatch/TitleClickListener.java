package app.room.dispatch;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import binding.PartyLobbyBinding;
import com.obvovik.app.feature.lantaren.activity.PartyLobbyActivity;

/**
 * Click on a pager tab title: shows the page of that index. Kind 0 takes the party lobby, whose
 * pager is in its binding; the other kinds take the ViewPager2 itself.
 */
public final class TitleClickListener implements View.OnClickListener {
    private final Object target;
    private final int index;
    private final int kind;

    public TitleClickListener(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ViewPager2 pager;
        if (kind == 0) {
            PartyLobbyBinding binding = ((PartyLobbyActivity) target).getViewBinding();
            pager = binding == null ? null : binding.viewPager;
        } else {
            pager = (ViewPager2) target;
        }
        if (pager != null) {
            pager.setCurrentItem(index);
        }
    }
}
