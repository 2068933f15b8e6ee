/*
 * Copies each hour and minute picked in the TimePicker into the activity's shared calendar, which
 * confirm later formats as the result.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.TimePicker;

import java.util.Calendar;

final class TimeChangedListener implements TimePicker.OnTimeChangedListener {
	
	final ChooseDateActivity activity;

	TimeChangedListener(ChooseDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		activity.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		activity.calendar.set(Calendar.MINUTE, minute);
	}
	
}
