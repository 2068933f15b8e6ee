/*
 * On confirm, formats the shared calendar with the activity's date format, returns the text as the
 * "date" extra with RESULT_OK, and closes the screen.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class DateConfirmClickListener implements View.OnClickListener {
	
	final ChooseDateActivity activity;

	DateConfirmClickListener(ChooseDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Focus is cleared first so that picker input still being typed is committed before the
		// calendar is read.
		activity.datePicker.clearFocus();
		activity.timePicker.clearFocus();
		Intent intent = new Intent();
		intent.putExtra("date", activity.dateFormat.format(activity.calendar.getTime()));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();		
	}
}
