package com.obvalin.universitycommunity;

/**
 * Editing one's data from MyDataActivity: the profile form of PerfectDataActivity (name, school,
 * department, year, hometown), which saves through updateEUserInfoById and returns RESULT_OK.
 */
public class EditMyDataActivity extends PerfectDataActivity {

	@Override
	android.content.DialogInterface.OnClickListener yearListener(String[] years) {
		return new EditMyDataChoiceClickListener(this, years);
	}
}
