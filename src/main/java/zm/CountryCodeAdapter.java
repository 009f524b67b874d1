package zm;

import java.util.ArrayList;
import java.util.List;

import recycler.MultiTypeAdapter;

/**
 * List adapter of the country code picker: data is set by the picker, refresh shows it.
 */
public final class CountryCodeAdapter extends MultiTypeAdapter<Object> {
    public List<Object> data = new ArrayList<>();

    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    public void refresh() {
        items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }
}
