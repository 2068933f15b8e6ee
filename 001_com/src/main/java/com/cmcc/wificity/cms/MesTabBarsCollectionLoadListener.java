/*
 * Handles the web load of a news collection for the tabs activity. OnStart shows progress, while
 * completion and error dismiss it. A parsed collection goes to showNewsCollection. A null or
 * zero-count result produces a no-data toast, and OnCancel does nothing.
 */
package com.cmcc.wificity.cms;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.NewsSortHeadCollection;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class MesTabBarsCollectionLoadListener implements
		AbstractWebLoadManager.OnWebLoadListener {
	final MesTabBarsActivity activity;

	MesTabBarsCollectionLoadListener(MesTabBarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnPaserComplete(Object data) {
		NewsSortHeadCollection collection = (NewsSortHeadCollection) data;
		// Dismissal comes first so the null-result return still removes the progress.
		this.activity.dismissProgress();
		if (collection == null) {
			NewToast.makeToast(this.activity.getApplicationContext(),
					this.activity.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
			return;
		}
		this.activity.showNewsCollection(collection);
		// An empty but non-null collection is still shown before the no-data toast appears.
		if (collection.getCount() == 0) {
			NewToast.makeToast(this.activity.getApplicationContext(),
					this.activity.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
		}
	}

	@Override
	public void OnError(String code) {
		// The error code string is toasted, then progress is dismissed.
		NewToast.makeToast(this.activity.getApplicationContext(), code, NewToast.SHOWTIME)
				.show();
		this.activity.dismissProgress();
	}

	@Override
	public void OnCancel() {
	}

	@Override
	public void OnStart() {
		this.activity.showProgress();
	}
}
