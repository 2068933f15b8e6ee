/*
 * Opens the main tab screen on its BBS tab with a college id and name. These come from the current
 * user, the stored user info, or the app's default university. Afterwards it marks the hot-topic
 * fragment as current.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

import com.obvalin.universitycommunity.common.AppConfig;
import com.obvalin.universitycommunity.common.UserInfoManager;

final class CampusBBSTabClickListener implements View.OnClickListener {

	private final CampusBBSFragment	fragment;

	CampusBBSTabClickListener(CampusBBSFragment campusBBSFragment) {
		this.fragment = campusBBSFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(),
				MyCampusMainTabActivity.class);
		intent.putExtra("tab", "bbs_module_id");
		String collegeid = null;
		String collegename = null;
		this.fragment.userInfo = UserInfoManager
				.getUserInfo(this.fragment.getActivity());
		// In both branches a non-null current user id wins, with the session key as the name.
		// Stored college data is used only when college info exists and its status is "1";
		// otherwise the default university is used.
		if (UserInfoManager.hasCollegeInfo()
				&& "1".equals(this.fragment.userInfo.collegeStatus)) {
			if (UserInfoManager.getCurrentUserId() != null) {
				collegeid = UserInfoManager.getCurrentUserId();
				if (UserInfoManager.sessionKey != null) {
					collegename = UserInfoManager.sessionKey;
				}
			} else {
				collegeid = this.fragment.userInfo.collegeId;
				collegename = this.fragment.userInfo.collegeName;
			}

		} else {
			if (UserInfoManager.getCurrentUserId() != null) {
				collegeid = UserInfoManager.getCurrentUserId();
				if (UserInfoManager.sessionKey != null) {
					collegename = UserInfoManager.sessionKey;
				}
			} else {
				collegeid = AppConfig.defaultUniversity.collegeId;
				collegename = AppConfig.defaultUniversity.fullName;
			}

		}
		intent.putExtra("collegeId", collegeid);
		intent.putExtra("collegeName", collegename);
		this.fragment.startActivity(intent);
		this.fragment.currentFragment = this.fragment.hotTopicFragment;
	}
}
