/*
 * Drives the focus-page load for HotFocusFragment: it shows a progress dialog while the request
 * runs, rebuilds the fragment's category blocks from the returned list, and shows errors as a
 * toast. The success, error and finish handlers use the dialog without a null check, so they rely
 * on onLoadStart having run first.
 */
package com.cmcc.wificity.bbs.home;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.net.RequestHelper;

import java.util.List;

final class FocusLoadCallback implements RequestHelper.RequestCallback {
	final HotFocusFragment home;
	FocusLoadCallback(HotFocusFragment hotFocusFragment) {
		this.home = hotFocusFragment;
	}

	@Override
	public final void onLoadStart() {
		// The dialog is created once and reused on later loads, so repeated loads do not stack
		// dialogs.
		if (null == home.progressDialog) {
			home.progressDialog = ProgressDialog.show(home.context, null, "数据加载中……");
		}
		home.progressDialog.setCancelable(true);
		home.progressDialog.setCanceledOnTouchOutside(false);
		home.progressDialog.show();

	}

	@Override
	public final void onLoadSuccess(Object rs) {
		List<CategoryBean> categoryList = (List<CategoryBean>)rs;
		// A null or empty list leaves the previous categories and blocks in place.
		if(categoryList != null && categoryList.size() > 0){
			try
			{
				// The blocks are added in the same order as this list, which lets
				// RefreshItemReceiver map list index i to child i of postContainer.
				home.categories = categoryList;
				home.postContainer.removeAllViews();
				for (int i = 0; i < categoryList.size(); i++) {
					if(HotFocusFragment.createCategoryView(home, categoryList.get(i)) != null) {
						home.postContainer.addView(
								HotFocusFragment.createCategoryView(home, categoryList.get(i)));
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		if (home.progressDialog.isShowing()) {
			home.progressDialog.dismiss();
		}
	}

	@Override
	public final void onLoadError(String error) {
		if (home.progressDialog.isShowing()) {
			home.progressDialog.dismiss();
		}

		// The toast is skipped when there is no message or when the activity is gone or finishing.
		if (error != null && home.getActivity() != null
				&& !home.getActivity().isFinishing()){
			Toast.makeText(home.context, error, Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public final void onLoadFinish() {
		if(home.progressDialog.isShowing()) {
			home.progressDialog.dismiss();
		}
	}
}
