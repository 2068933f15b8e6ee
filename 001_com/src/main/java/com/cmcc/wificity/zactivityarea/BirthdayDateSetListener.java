package com.cmcc.wificity.zactivityarea;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
	final AAVoteJoinActivity activity;

	BirthdayDateSetListener(AAVoteJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, int year,
			int monthOfYear, int dayOfMonth) {
		this.activity.calendar.set(1, year);
		this.activity.calendar.set(2, monthOfYear);
		this.activity.calendar.set(5, dayOfMonth);
		AAVoteJoinActivity.updateDateText(this.activity);
	}
}
