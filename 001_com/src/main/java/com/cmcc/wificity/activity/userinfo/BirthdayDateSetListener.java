package com.cmcc.wificity.activity.userinfo;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final UserInfoModifyActivityNew activity;

    BirthdayDateSetListener(UserInfoModifyActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Fields 1, 2 and 5 are Calendar YEAR, MONTH and DAY_OF_MONTH; monthOfYear is zero-based,
        // as Calendar expects.
        this.activity.calendar.set(1, year);
        this.activity.calendar.set(2, monthOfYear);
        this.activity.calendar.set(5, dayOfMonth);
        this.activity.updateBirthdayText();
    }
}
