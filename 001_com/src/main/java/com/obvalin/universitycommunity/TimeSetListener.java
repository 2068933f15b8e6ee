/*
 * Completes the date-and-time pick that DateSetListener starts: it sets the chosen hour and minute
 * on the date from the date picker, formats it as yyyy-MM-dd HH:mm and writes the text into the
 * target view.
 */
package com.obvalin.universitycommunity;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Title: TimeSetListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 时间选择
 */
final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	private final Date date;
	private final TextView display;
	final DateSetListener owner;

	TimeSetListener(DateSetListener dateSetListener, Date selectedDate,
			TextView view) {
		owner = dateSetListener;
		date = selectedDate;
		display = view;
	}

	public final void onTimeSet(TimePicker picker, int hourOfDay,
			int minute) {
		// The Date is changed in place; its seconds stay zero from the midnight value
		// DateSetListener built.
		date.setHours(hourOfDay);
		date.setMinutes(minute);
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		String dateText = dateFormat.format(date);
		System.out.println(dateText);
		display.setText(dateText);
	}
}
