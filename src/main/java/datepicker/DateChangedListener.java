/*
 * Copies each date the picker reports into the builder's selected fields, so the dialog's confirm
 * button hands the last picked date to onDateSet.
 */
package datepicker;

import android.widget.DatePicker;

/**
 * Keeps a DatePickerBuilder's selected date in step with its picker.
 */
public final class DateChangedListener implements DatePicker.OnDateChangedListener {
    private final DatePickerBuilder builder;

    public DateChangedListener(DatePickerBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        builder.selectedYear = year;
        // Stored 0-based, as DatePicker reports it; for example, March is 2.
        builder.selectedMonth = monthOfYear;
        builder.selectedDay = dayOfMonth;
    }
}
