package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over the gift dialog's pages, in list order; only the current page is resumed.
 * Remembers which page is selected.
 */
public final class GiftFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<CharSequence> titles;
    private int selectedPosition;

    /** titles may be shorter than fragments; pages past its end have no title. */
    public GiftFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<CharSequence> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
