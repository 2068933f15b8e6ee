/*
 * Turns a category count load into a yes-or-no choice for the tabs activity. prepareCategoryIntent
 * receives false for a null or empty collection and true otherwise. Progress is shown on start and
 * dismissed on completion or error.
 */
package com.cmcc.wificity.cms;

import com.cmcc.wificity.cms.bean.NewsSortHeadCollection;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class MesTabBarsCountLoadListener implements
		AbstractWebLoadManager.OnWebLoadListener {

	final MesTabBarsActivity activity;

	MesTabBarsCountLoadListener(MesTabBarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnPaserComplete(Object data) {
		NewsSortHeadCollection collection = (NewsSortHeadCollection) data;
		this.activity.dismissProgress();
		// A null result and a zero count are handled alike, and unlike the other load listeners
		// neither shows a toast.
		if ((collection == null) || (collection.getCount() == 0))
			// 没有分类
			this.activity.prepareCategoryIntent(false);
		else{
			// 有分类
			this.activity.prepareCategoryIntent(true);
		}
	}

	@Override
	public void OnError(String code) {
		// On error prepareCategoryIntent is never called. Only the code is toasted.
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
