/*
 * Text watcher that, while the activity's msgComplete flag is false, re-colours the id card and
 * name fields on every change. A filled field gets the plain white background and an empty one the
 * orange hint background. Both fields are checked on each change, whichever one fired, so the same
 * watcher can serve both inputs.
 */
package com.cmcc.wificity.violation.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cmcc.wificity.R;

final class LicenseTextWatcher implements TextWatcher {
	final LicenseAddActivity  activity;
	LicenseTextWatcher(LicenseAddActivity licenseAddActivity){
		activity = licenseAddActivity;
	}
	@Override
	public void afterTextChanged(Editable e) {
	}

	@Override
	public void beforeTextChanged(CharSequence s , int start , int count , int after) {
	}

	@Override
	public void onTextChanged(CharSequence s , int start , int before , int after) {
		// Once msgComplete is true, the watcher leaves the backgrounds as they are.
		if(!activity.msgComplete){
			// The current field contents are read instead of the s parameter, which is ignored.
			String idcardString = activity.idcardEdit.getText().toString();
			if (!TextUtils.isEmpty(idcardString)) {
				activity.updateBackground(activity.idcardLayout , R.drawable.violation_btnbg_whitebg240x80);
			} else {
				activity.updateBackground(activity.idcardLayout , R.drawable.violation_btn_orage_tips);
			}

			String nameString = activity.nameEdit.getText().toString();
			if (!TextUtils.isEmpty(nameString)) {
				activity.updateBackground(activity.nameLayout , R.drawable.violation_btnbg_whitebg240x80);
			} else {
				activity.updateBackground(activity.nameLayout , R.drawable.violation_btn_orage_tips);
			}
		}
	}
}
