/*
 * Relays list-loader callbacks to a CmsNewsListFragment. OnStart shows the loading dialog, OnError
 * shows the message and closes the dialog, and OnPaserComplete closes the dialog and then shows
 * the list or a no-data toast.
 */
package com.cmcc.wificity.cms.fragment;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class NewsListLoadListener implements
		AbstractWebLoadManager.OnWebLoadListener {
	final CmsNewsListFragment fragment;

	NewsListLoadListener(CmsNewsListFragment owner) {
		fragment = owner;
	}

	@Override
	public final void OnPaserComplete(Object o) {
		// The cast assumes the parser delivers a MesNewsList or null; on null, only the no-data
		// toast is shown and the list is left untouched.
		MesNewsList mNewsList = (MesNewsList) o;
		fragment.hideLoadingDialog();
		if (mNewsList == null) {
			NewToast.makeToast(fragment.activity,
					fragment.activity.getText(R.string.msg_no_data),
					NewToast.SHOWTIME).show();
		} else {
			if (fragment.hasFixedUrl) {
				fragment.showNewsListWithType(mNewsList);
			} else {
				fragment.showNewsList(mNewsList);
			}
			
			// A non-null page whose count is 0 is still handed to the list, and the no-data toast
			// is shown as well.
			if (mNewsList.getCount() == 0) {
				NewToast.makeToast(fragment.activity,
						fragment.activity.getText(R.string.msg_no_data),
						NewToast.SHOWTIME).show();
			}
		}
	}

	@Override
	public final void OnError(String msg) {
		NewToast.makeToast(fragment.activity, msg, NewToast.SHOWTIME).show();
		fragment.hideLoadingDialog();
	}

	@Override
	public final void OnStart() {
		fragment.showLoadingDialog();
	}

	/**
	 * Cancellation does nothing, so a dialog opened by OnStart stays open until the user cancels
	 * it.
	 */
	@Override
	public final void OnCancel() {
	}
}
