/*
 * Reacts when a category tab becomes checked by scheduling a CategoryRefreshTask for that tab's
 * sub-categories on the fragment's delayHandler, 300 ms later. The pending runnable is kept in the
 * fragment's loadRunnable so that the next check can cancel it.
 */
package com.cmcc.wificity.sjgo.cate;

import android.widget.CompoundButton;

import com.cmcc.wificity.sjgo.cate.bean.CategoryBean;

import java.util.List;

final class CategoryCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	final CategoryFragment fragment;
	private final List<CategoryBean> categories;

	CategoryCheckListener(CategoryFragment fragment, List<CategoryBean> categories) {
		this.fragment = fragment;
		this.categories = categories;
	}

	public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		if (checked) {
			// The tag holds the tab's index into categories, set as an Integer when
			// CategoryViewTask built the button. Unchecking is ignored, so each switch acts once.
			int i = Integer.parseInt(compoundButton.getTag().toString());
			List<CategoryBean> categoryListBean = this.categories.get(i).getCategoryListBean();
			// Cancel a pending refresh so quick tab switches only show the last one
			if (this.fragment.loadRunnable != null) {
				this.fragment.delayHandler.removeCallbacks(this.fragment.loadRunnable);
			}
			this.fragment.loadRunnable = new CategoryRefreshTask(this.fragment, categoryListBean);
			this.fragment.delayHandler.postDelayed(this.fragment.loadRunnable, 300);
		}
	}
}
