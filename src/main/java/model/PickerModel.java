package model;

/** One choice of a single-column picker; label is the text the picker shows. */
public class PickerModel {
    public final String label;

    public PickerModel(String label) {
        this.label = label;
    }
}
