/*
 * Screen for choosing a date and time. Both pickers start at the current time from a Calendar
 * created with the Chinese locale, and the time picker uses the 24-hour view. The change listeners
 * and the confirm listener receive this activity and can read the package-visible calendar,
 * pickers and dateFormat.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cmcc.wificity.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ChooseDateActivity extends Activity {

	private ImageButton backButton;

	DatePicker datePicker;
	TimePicker timePicker;
	private Button submitButton;
	/**
	 * The pattern gives year-month-day followed by 24-hour hours and minutes.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	Calendar calendar = Calendar.getInstance(Locale.CHINA);
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choosedate_main);
		backButton = (ImageButton) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.titlename);
		titleView.setText("选择时间");
		backButton.setOnClickListener(new CloseDateActivityClickListener(this));
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(new DateConfirmClickListener(this));
		datePicker = (DatePicker) findViewById(R.id.DatePicker);
		timePicker = (TimePicker) findViewById(R.id.TimePicker);
		timePicker.setIs24HourView(true);
		// Calendar.MONTH is zero-based, which is what DatePicker.init expects, so it is passed
		// unchanged.
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), new DateChangedListener(this));
		timePicker.setOnTimeChangedListener(new TimeChangedListener(this));
		// The time listener is registered before the current hour and minute are set, so
		// TimeChangedListener may be called by these two setters.
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		
	}
}
