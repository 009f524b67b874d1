/*
 * Wraps a NumberPicker that shows the labels of a PickerModel list and tracks which model is
 * chosen. setModels stores the list, preselects its first entry and fills the picker. The picker's
 * value is 1-based and maps back to an index in models whenever it changes, and getModel returns
 * the current choice.
 */
package com.obvovik.app.feature.view.weight.picker.single;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.obvovik.amo.R;

import model.PickerModel;

import app.util5.ObservableLists;

import java.util.ArrayList;
import java.util.List;

public class PickerSingleView extends FrameLayout implements NumberPicker.OnValueChangeListener {

    public NumberPicker picker;

    public List<PickerModel> models;
    public PickerModel       selectedModel;

    public PickerSingleView(Context context) {
        this(context, null);
    }

    public PickerSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_picker_single, null);
        picker = view.findViewById(R.id.picker);
        // Blocking descendant focus keeps the picker's inner text field from taking focus.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        addView(view);
    }

    private void setData(List<PickerModel> models) {
        List<String> items = new ArrayList<>();
        for (PickerModel model : models) {
            items.add(model.label);
        }
        if (ObservableLists.isNullOrEmpty(items)) {
            return;
        }
        // Displayed values are cleared before the range changes so the previous label array is not
        // used against the new bounds.
        picker.setDisplayedValues(null);
        // Values run from 1 to the list size, so value v stands for models index v - 1; with three
        // models the range is 1 to 3.
        picker.setMinValue(1);
        picker.setMaxValue(items.size());
        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(items.toArray(new String[0]));
        picker.setValue(1);
    }

    public final void setModels(List<PickerModel> models) {
        // A null or empty list is ignored, and the previous models and selection stay as they
        // were.
        if (ObservableLists.isNullOrEmpty(models)) {
            return;
        }
        this.models = models;
        this.selectedModel = this.models.get(0);
        setData(this.models);
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker.getId() == R.id.picker) {
            // For example, moving to value 2 selects models.get(1), the second model.
            selectedModel = models.get(newVal - 1);
        }
    }

    public PickerModel getModel() {
        return selectedModel;
    }

}
