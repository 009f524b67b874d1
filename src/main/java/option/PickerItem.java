package option;

/**
 * One option of a picker: key is the value sent on, label the text shown.
 */
public final class PickerItem {
    public final String key;
    public final String label;

    public PickerItem(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
