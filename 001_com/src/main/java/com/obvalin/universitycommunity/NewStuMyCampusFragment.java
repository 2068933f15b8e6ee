/*
 * The list screen for category 1 of a given college, created by newInstance with the college ID in
 * its arguments.
 */
package com.obvalin.universitycommunity;

import android.os.Bundle;

import com.cmcc.wificity.R;

public final class NewStuMyCampusFragment extends NewStuExpandableBaseFragment {
	private String collegeId;

	public static NewStuMyCampusFragment newInstance(String collegeId) {
		NewStuMyCampusFragment fr = new NewStuMyCampusFragment();
		Bundle args = new Bundle();
		args.putSerializable("collegeId", collegeId);
		fr.setArguments(args);
		return fr;
	}

	@Override
	public int getCategoryId() {
		return 1;
	}

	@Override
	public int getTitleRes() {
		return R.string.uc_new_stu_my_campus;
	}

	@Override
	public String getCollegeId() {
		return collegeId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (getArguments() != null && getArguments().containsKey("collegeId")) {
			// Read before super.onCreate because the base class builds its list request from
			// getCollegeId there. getString reads back the String that newInstance stored with
			// putSerializable.
			this.collegeId = getArguments().getString("collegeId");
		}
		super.onCreate(savedInstanceState);
	}

}
