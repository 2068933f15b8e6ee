/*
 * Keeps the activity's shared calendar in step with the DatePicker by copying each picked year,
 * month and day into it.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.DatePicker;

import java.util.Calendar;

final class DateChangedListener implements DatePicker.OnDateChangedListener {
	
	final ChooseDateActivity activity;

	DateChangedListener(ChooseDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		activity.calendar.set(Calendar.YEAR, year);
		// monthOfYear is zero-based, as Calendar.MONTH is, so it is stored unchanged.
		activity.calendar.set(Calendar.MONTH, monthOfYear);
		activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	}
}
