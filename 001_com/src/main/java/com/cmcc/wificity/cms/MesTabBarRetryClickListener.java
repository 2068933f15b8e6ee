/*
 * Handles the retry button: reloads the tab bar's current category, or shows a no-data toast when
 * no category id is set.
 */
package com.cmcc.wificity.cms;

import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.NewToast;

final class MesTabBarRetryClickListener implements View.OnClickListener {
	final MesTabBarActivity activity;

	MesTabBarRetryClickListener(MesTabBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null or an empty id both count as no category, so loadCategory is only called with a
		// non-empty id.
		if ((this.activity.currentCategoryId != null)
				&& (!"".equals(this.activity.currentCategoryId))) {
			this.activity.loadCategory(this.activity.currentCategoryId);
		} else {
			NewToast.makeToast(this.activity.getApplicationContext(),
					this.activity.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
		}
	}
}
