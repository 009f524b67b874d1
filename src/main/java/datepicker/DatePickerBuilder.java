package datepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

/**
 * A date-picking dialog: a DatePicker in an AlertDialog. The caller sets the range and the first
 * date, then shows dialog; the confirm button hands the picked date to onDateSet (month 0-based).
 */
public final class DatePickerBuilder {
    /** Receives the date picked when the dialog is confirmed. */
    public interface OnDateSetListener {
        void onDateSet(int year, int month, int dayOfMonth);
    }

    public final DatePicker datePicker;
    public final AlertDialog dialog;
    public OnDateSetListener onDateSet;

    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public int maxYear = -1;
    public int maxMonth = -1;
    public int maxDay = -1;
    public int minYear = -1;
    public int minMonth = -1;
    public int minDay = -1;

    public DatePickerBuilder(Context context) {
        datePicker = new DatePicker(context);
        dialog = new AlertDialog.Builder(context)
                .setView(datePicker)
                .setPositiveButton(android.R.string.ok, this::onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void onConfirm(DialogInterface dialogInterface, int which) {
        if (onDateSet != null) {
            onDateSet.onDateSet(selectedYear, selectedMonth, selectedDay);
        }
    }
}
