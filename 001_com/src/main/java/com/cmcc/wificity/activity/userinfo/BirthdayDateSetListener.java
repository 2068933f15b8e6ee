/*
 * Receives the date picked in a date picker dialog and writes the year, month and day into the
 * activity's shared calendar field. It then asks the activity to refresh its birthday text from
 * that calendar.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final UserInfoModifyActivityNew activity;

    BirthdayDateSetListener(UserInfoModifyActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, as Calendar expects.
        this.activity.calendar.set(Calendar.YEAR, year);
        this.activity.calendar.set(Calendar.MONTH, monthOfYear);
        this.activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The refresh comes only after all three fields are set, so it reads the complete new
        // date.
        this.activity.updateBirthdayText();
    }
}
