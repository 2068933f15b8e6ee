/*
 * Switches the fragment between its "my cars" layout and the simple query layout when the title
 * radio group changes. The left choice either reloads through refreshMode when the stored login
 * flag is true, or opens the login screen with request code 111; the fragment's onActivityResult
 * then leaves simple mode if the login flag became true. The right choice shows the simple layout,
 * sets simple mode and starts a status request only the first time.
 */
package com.cmcc.wificity.violation.book;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.launch.JumpUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.violation.PageTrackingState;
import com.cmcc.wificity.weizhangchaxun.manager.ResultStatusManager;

final class TopSwitchListener implements RadioGroup.OnCheckedChangeListener {
	final ViolationCarFragment fragment;
	
	TopSwitchListener(ViolationCarFragment fragment2) {
		this.fragment = fragment2;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.violation_top_left) {
			this.fragment.simpleLayout.setVisibility(View.GONE);
			this.fragment.myCarLayout.setVisibility(View.VISIBLE);
			// 部分用户可能没有登陆,登陆过期,需要重新登陆
			if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
				PageTrackingState.isSimpleMode = false;
				// refreshMode also installs a fresh TopSwitchListener on the title bar each time
				// it runs.
				this.fragment.refreshMode();

			} else {
				Intent intent = new Intent(this.fragment.activity,
						WicityValidationLoginActivity.class);
				this.fragment.startActivityForResult(intent, 111);
			}
		} else if (checkedId == R.id.violation_top_right) {
			this.fragment.simpleLayout.setVisibility(View.VISIBLE);
			this.fragment.myCarLayout.setVisibility(View.GONE);
			PageTrackingState.isSimpleMode = true;
			// The flag is set before the request starts, so later switches to this tab send
			// nothing, whatever that first request returned.
			if (!this.fragment.dataLoaded) {
				this.fragment.dataLoaded = true;
				ResultStatusManager hManager = new ResultStatusManager(
						this.fragment.activity, JumpUtils.searchUrl);
				hManager.setManagerListener(new ViolationLoginListener(this.fragment));
				hManager.startManager();
			}
		}
	}
}
