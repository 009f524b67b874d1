package picker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import option.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with one scrolling wheel of options. Confirming hands the option under the wheel to
 * onPickedListener.
 */
public final class WheelPicker {
    /** Called with the confirmed option. */
    public interface OnPickedListener {
        void onPicked(PickerItem item);
    }

    /** The options of the wheel, in order. */
    public static final class OptionList {
        private final List<PickerItem> items = new ArrayList<>();

        public void setData(List<PickerItem> data) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
        }

        public int size() {
            return items.size();
        }

        public PickerItem get(int index) {
            return items.get(index);
        }
    }

    public final Context context;
    public final OptionList optionList = new OptionList();
    public OnPickedListener onPickedListener;
    private int selectedIndex;

    public WheelPicker(Context context) {
        this.context = context;
    }

    /** Puts the wheel on the option with this key; an unknown key or null selects the first. */
    public void setSelected(String key) {
        selectedIndex = 0;
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).key.equals(key)) {
                selectedIndex = i;
                return;
            }
        }
    }

    /** Shows the dialog; does nothing without options. */
    public void show() {
        int count = optionList.size();
        if (count == 0) {
            return;
        }
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = optionList.get(i).label;
        }
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(count - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setValue(Math.min(selectedIndex, count - 1));
        new AlertDialog.Builder(context)
                .setView(wheel)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    selectedIndex = wheel.getValue();
                    OnPickedListener listener = onPickedListener;
                    if (listener != null) {
                        listener.onPicked(optionList.get(selectedIndex));
                    }
                })
                .show();
    }
}
