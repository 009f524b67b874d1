package cn;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.obvovik.app.feature.conuntrycode.view.CountryCodeButton;

import java.util.List;
import java.util.Locale;

import country.CountryCode;

/**
 * Side-bar letter picked on the country-code sheet of a CountryCodeButton: scrolls the list to
 * the first country whose name starts with that letter ("#" goes to the top). A letter without
 * countries leaves the list where it is.
 */
public final class ButtonIndexListener implements WaveSideBar.OnSelectIndexItemListener {
    private final CountryCodeButton button;

    public ButtonIndexListener(CountryCodeButton button) {
        this.button = button;
    }

    @Override
    public void onSelectIndexItem(String index) {
        if (button.adapter != null) {
            scroll(button.recyclerView, button.adapter.data, index);
        }
    }

    /** Scrolls list, which shows data, to the first country under the letter index. */
    static void scroll(RecyclerView list, List<?> data, String index) {
        if (list == null || index == null) {
            return;
        }
        int position = "#".equals(index) ? 0 : positionOf(data, index);
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            list.scrollToPosition(position);
        }
    }

    private static int positionOf(List<?> data, String letter) {
        if (data == null) {
            return -1;
        }
        String prefix = letter.toUpperCase(Locale.ROOT);
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof CountryCode) {
                String name = ((CountryCode) item).name;
                if (name != null && name.toUpperCase(Locale.ROOT).startsWith(prefix)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
