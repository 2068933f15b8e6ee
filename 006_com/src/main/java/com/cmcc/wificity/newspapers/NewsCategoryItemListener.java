package com.cmcc.wificity.newspapers;

import android.view.View;

import com.cmcc.wificity.newspapers.views.NewsCategoryListItem;

/** A tapped offered category joins the selection and leaves the offer list. */
final class NewsCategoryItemListener implements View.OnClickListener {
	private final NewsCategoryActivity activity;
	private final View itemView;
	private final NewsCategoryListItem item;

	NewsCategoryItemListener(NewsCategoryActivity activity, View itemView, NewsCategoryListItem item) {
		this.activity = activity;
		this.itemView = itemView;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		itemView.setVisibility(View.GONE);
		NewsCategoryActivity.categoryAdapter.addCategory(item.getEntity());
		NewsCategoryActivity.updateEditHint();
	}
}
