/*
 * Row click handler in the violation list. A logged-in user gets the host's browser when a
 * basicInfo record is present, and a logged-out user gets the host's login dialog.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class LoginCheckClickListener implements View.OnClickListener {
	final CarListDetailsHost.ViolateListAdapter adapter;

	LoginCheckClickListener(CarListDetailsHost.ViolateListAdapter violateListAdapter) {
		this.adapter = violateListAdapter;
	}

	@Override
	public final void onClick(View v) {
		if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			// When the user is logged in but basicInfo is null, the click does nothing.
			if (this.adapter.host.basicInfo != null) {
				this.adapter.host.openBrowser();
			}
		} else {
			this.adapter.host.showLoginDialog();
		}
	}

}
