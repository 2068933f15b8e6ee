package com.cmcc.wificity.newspapers;

import android.view.View;
import android.widget.AdapterView;

/** A tapped chosen category leaves the selection (the first stays, and five at least). */
final class NewsCategoryGridItemListener implements AdapterView.OnItemClickListener {
	private final NewsCategoryActivity activity;

	NewsCategoryGridItemListener(NewsCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NewsCategoryActivity.categoryAdapter.removeCategory(position);
		NewsCategoryActivity.updateEditHint();
	}
}
