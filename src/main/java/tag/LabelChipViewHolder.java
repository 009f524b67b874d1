package tag;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovik.app.event.user.label.LabelsEvent;

import ek.BaseViewHolder2;

/**
 * One label of a profile's label list, shown as a rounded chip with the label's name. The chip is
 * built in code (res has no layout for it).
 */
public final class LabelChipViewHolder extends BaseViewHolder2<LabelsEvent.TextLabel> {
    private TextView chip;

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        chip = new TextView(parent.getContext());
        int horizontal = (int) (12 * density);
        int vertical = (int) (6 * density);
        chip.setPadding(horizontal, vertical, horizontal, vertical);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        chip.setTextColor(Color.parseColor("#333333"));
        chip.setSingleLine(true);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(14 * density);
        background.setColor(Color.parseColor("#F2F2F2"));
        chip.setBackground(background);
        return chip;
    }

    @Override
    public void showData(int position, LabelsEvent.TextLabel itemData) {
        chip.setText(itemData.getLabelName());
    }
}
