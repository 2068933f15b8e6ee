/*
 * Applies a school picked from a list dialog. It closes the dialog, remembers the index and shows
 * the school's name in three text views of AAVoteJoinActivity.
 */
package com.cmcc.wificity.zactivityarea;

import android.content.DialogInterface;

import com.cmcc.wificity.zactivityarea.bean.SchoolBean;

final class SchoolPickListener implements DialogInterface.OnClickListener {
	final AAVoteJoinActivity activity;

	SchoolPickListener(AAVoteJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface,
			int which) {
		dialogInterface.dismiss();
		// which is used directly as an index into schools, so tapping the third row gives 2 and
		// reads schools.get(2).
		this.activity.selectedSchoolIndex = which;
		this.activity.organizationsSchoolView.setText(this.activity.schools
				.get(which).getSchoolName());
		this.activity.personalSchoolView.setText(this.activity.schools
				.get(which).getSchoolName());
		this.activity.photographSchoolView.setText(this.activity.schools
				.get(which).getSchoolName());
	}
}
