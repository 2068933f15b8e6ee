/*
 * First step of picking a date and time: once a date is chosen, it opens a 24-hour
 * TimePickerDialog preset to the current hour and minute. TimeSetListener then writes the combined
 * value into the target TextView.
 */
package com.obvalin.universitycommunity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * @Title: DateSetListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 日期选择
 */
final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	private final TextView textView;
	final PublishTopicActivity activity;

	DateSetListener(PublishTopicActivity topicActivity,
			TextView view) {
		activity = topicActivity;
		textView = view;
	}

	public final void onDateSet(DatePicker picker, int year,
			int monthOfYear, int dayOfMonth) {
		// The deprecated Date constructor counts years from 1900 and months from 0, which matches
		// the 0-based month the picker reports; its time starts at midnight.
		Date date = new Date(-1900 + year, monthOfYear, dayOfMonth);
		TimeSetListener timeListener = new TimeSetListener(this, date, textView);
		Calendar calendar = Calendar.getInstance();
		TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
				timeListener, calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), true);
		timePickerDialog.show();
	}
}
