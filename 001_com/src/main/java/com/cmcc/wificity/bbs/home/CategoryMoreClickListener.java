/*
 * Opens the category list screen for one forum category when its "more" row is tapped.
 * HotFocusFragment.createCategoryView attaches one instance to each category block, and the
 * fragment supplies the context and startActivity.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSCategoryListActivity;
import com.cmcc.wificity.bbs.bean.CategoryBean;

final class CategoryMoreClickListener implements View.OnClickListener {
	final HotFocusFragment fragment;
	private final CategoryBean category;
	CategoryMoreClickListener(HotFocusFragment fragment, CategoryBean category) {
		this.fragment = fragment;
		this.category = category;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.context, BBSCategoryListActivity.class);
		// The list screen receives the category id and name under the keys formid and formname.
		intent.putExtra("formid", category.getId());
		intent.putExtra("formname", category.getName());	
		fragment.startActivity(intent);
	}
}
