/*
 * Receives web-load callbacks for a news list and drives the tab bar activity's progress and list
 * display. OnStart shows the progress, and OnPaserComplete and OnError both hide it. OnCancel does
 * nothing. A parsed list is shown paged or plain, depending on the activity's isSpecialTab flag.
 */
package com.cmcc.wificity.cms;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class MesTabBarNewsLoadListener implements
		AbstractWebLoadManager.OnWebLoadListener {
	final MesTabBarActivity activity;

	MesTabBarNewsLoadListener(MesTabBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnPaserComplete(Object data) {
		MesNewsList news = (MesNewsList) data;
		// Progress is hidden before the null check, so the early-return path clears it too.
		this.activity.hideProgress();
		if (news == null) {
			NewToast.makeToast(this.activity.getApplicationContext(),
					this.activity.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
			return;
		}
		// isSpecialTab chooses showNewsListPaged over the plain showNewsList.
		if (activity.isSpecialTab) {
			this.activity.showNewsListPaged(news);
		} else {
			this.activity.showNewsList(news);
		}
		// A non-null list with a count of zero is still passed on for display, and then gets the
		// same no-data toast as a null result.
		if (news.getCount() == 0) {
			NewToast.makeToast(this.activity.getApplicationContext(),
					this.activity.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
		}

	}

	@Override
	public void OnError(String code) {
		// The error code string itself becomes the toast text.
		NewToast.makeToast(this.activity.getApplicationContext(), code, NewToast.SHOWTIME)
				.show();
		this.activity.hideProgress();
	}

	@Override
	public void OnCancel() {
	}

	@Override
	public void OnStart() {
		this.activity.showProgress();
	}
}
