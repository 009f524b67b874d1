package cn;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.obvovik.app.feature.conuntrycode.view.CountryCodeTextView;

/**
 * Side-bar letter picked on the country-code sheet of a CountryCodeTextView, as ButtonIndexListener
 * does it for the button.
 */
public final class TextIndexListener implements WaveSideBar.OnSelectIndexItemListener {
    private final CountryCodeTextView view;

    public TextIndexListener(CountryCodeTextView view) {
        this.view = view;
    }

    @Override
    public void onSelectIndexItem(String index) {
        if (view.adapter != null) {
            ButtonIndexListener.scroll(view.recyclerView, view.adapter.data, index);
        }
    }
}
