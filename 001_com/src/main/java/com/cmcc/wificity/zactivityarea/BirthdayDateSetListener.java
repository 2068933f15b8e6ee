/*
 * Copies the date chosen in a DatePickerDialog into AAVoteJoinActivity's shared calendar and then
 * has the activity redraw its date text.
 */
package com.cmcc.wificity.zactivityarea;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
	final AAVoteJoinActivity activity;

	BirthdayDateSetListener(AAVoteJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, int year,
			int monthOfYear, int dayOfMonth) {
		this.activity.calendar.set(Calendar.YEAR, year);
		// DatePicker's month is zero-based like Calendar.MONTH, so it is stored unchanged; March
		// arrives as 2.
		this.activity.calendar.set(Calendar.MONTH, monthOfYear);
		this.activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		// Runs only after all three fields are set, so the text shows the complete date.
		AAVoteJoinActivity.updateDateText(this.activity);
	}
}
