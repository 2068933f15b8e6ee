/*
 * Reacts to the news-list load lifecycle of a MesActivity. The progress dialog is shown on start
 * and hidden on cancel, error or completion, error messages are toasted, and a parsed list is
 * handed to the activity for display.
 */
package com.cmcc.wificity.cms;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class MesActivityLoadListener implements
		AbstractWebLoadManager.OnWebLoadListener<MesNewsList> {
	final MesActivity activity;

	MesActivityLoadListener(MesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		activity.hideProgress();
	}

	@Override
	public final void OnError(String paramString) {
		activity.hideProgress();
		NewToast.makeToast(activity.getApplicationContext(), paramString, NewToast.SHOWTIME)
				.show();
	}

	@Override
	public final void OnPaserComplete(MesNewsList paramList) {
		MesNewsList localMesNewsList = paramList;
		activity.hideProgress();
		// A null result shows the no-data toast and leaves the current list untouched.
		if (localMesNewsList == null) {
			NewToast.makeToast(activity.getApplicationContext(),
					activity.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
			return;
		} else {
			// A non-null list is shown even when it is empty, so an empty result still replaces
			// the old rows before the no-data toast appears.
			MesActivity.showNewsList(activity, localMesNewsList);
			if (localMesNewsList.getCount() == 0) {
				NewToast.makeToast(activity.getApplicationContext(),
						activity.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
			}

		}
	}

	@Override
	public final void OnStart() {
		activity.showProgress();
	}
}
