/*
 * Fills PostVoteFragment's parallel boardNames and boardIds arrays from the loaded category list
 * and then opens the category dialog. An empty or null list opens nothing. The loading dialog
 * shows on start and is dismissed on success, failure and finish.
 */
package com.cmcc.wificity.bbs.home;

import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

import java.util.List;

final class VoteCategoryLoadCallback implements RequestHelper.RequestCallback{
	final PostVoteFragment fragment;

	VoteCategoryLoadCallback(PostVoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onStart() {
		LoadingDialogHelper.showLoading(fragment.getActivity());
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onSuccess(Object object) {
		List<CategoryBean> categories = (List<CategoryBean>) object;
		LoadingDialogHelper.dismissLoading();
		if (categories != null && categories.size() > 0) {
			// Both arrays are rebuilt at the same length, so index i in either refers to the same
			// category; CategoryPickListener relies on this when it reads both at the chosen
			// index.
			fragment.boardNames = new String[categories.size()];
			fragment.boardIds = new String[categories.size()];
			for (int i = 0; i < categories.size(); i++) {
				fragment.boardNames[i] = categories.get(i).getName();
				fragment.boardIds[i] = categories.get(i).getId();
			}
			fragment.showCategoryDialog();
		}
	}

	@Override
	public final void onFailure(String failString) {
		LoadingDialogHelper.dismissLoading();
		if (failString != null && fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(), failString, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onFinish() {
		LoadingDialogHelper.dismissLoading();
	}
}
