/*
 * Reacts to a MesListActivity's news-list load. The progress dialog is shown on start and hidden
 * on error or completion, error messages are toasted, and a parsed list is handed to the activity;
 * cancel does nothing here.
 */
package com.cmcc.wificity.cms;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class MesListActivityLoadListener implements
		AbstractWebLoadManager.OnWebLoadListener<MesNewsList> {
	final MesListActivity activity;

	MesListActivityLoadListener(MesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
	}

	@Override
	public final void OnError(String paramString) {
		NewToast.makeToast(activity.getApplicationContext(), paramString, NewToast.SHOWTIME)
				.show();
		activity.hideProgress();
	}

	@Override
	public final void OnPaserComplete(MesNewsList paramList) {
		MesNewsList localMesNewsList = paramList;
		activity.hideProgress();
		// A null result toasts no-data and returns without touching the list.
		if (localMesNewsList == null) {
			NewToast.makeToast(activity.getApplicationContext(),
					activity.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
			return;
		}

		// The list is shown before the empty check, so zero items still replace the old rows.
		MesListActivity.showNewsList(activity, localMesNewsList);
		if (localMesNewsList.getCount() == 0) {
			NewToast.makeToast(activity.getApplicationContext(),
					activity.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
		}
	}

	@Override
	public final void OnStart() {
		activity.showProgress();
	}
}
