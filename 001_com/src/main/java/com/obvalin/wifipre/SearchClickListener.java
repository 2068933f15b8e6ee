/*
 * Runs a search on click: if the result fragment exists it searches with the full parameters,
 * otherwise it hands the trimmed keyword to the activity.
 */
package com.obvalin.wifipre;

import android.support.v4.app.Fragment;
import android.view.View;

import com.obvalin.wifipre.fragment.SearchResultFragment;

final class SearchClickListener implements View.OnClickListener {

	SearchClickListener(AdvancedSearchActivity activity) {
		super();
		this.activity = activity;
	}

	final AdvancedSearchActivity activity;

	@Override
	public final void onClick(View v) {
		String keyword = activity.keywordInput.getText().toString().trim();
		Fragment list = activity.fragmentManager.findFragmentByTag("list fragment");
		if (list != null) {
			((SearchResultFragment) list).search(activity
					.getSearchParameter());
		} else {
			activity.setKeyWords(keyword);
		}
	}
}
