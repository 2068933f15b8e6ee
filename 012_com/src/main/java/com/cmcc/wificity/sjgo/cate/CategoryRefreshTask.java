/*
 * Runnable that CategoryCheckListener posts with a delay. When it runs, it starts a
 * CategoryExpandTask for the sub-category list it was given.
 */
package com.cmcc.wificity.sjgo.cate;

import java.util.List;

import com.cmcc.wificity.sjgo.cate.bean.CategoryBean;

final class CategoryRefreshTask implements Runnable {
	final CategoryFragment fragment;
	private final List<CategoryBean> categories;

	CategoryRefreshTask(CategoryFragment fragment, List<CategoryBean> categories) {
		this.fragment = fragment;
		this.categories = categories;
	}

	public final void run() {
		new CategoryExpandTask(fragment, categories).execute(new String[0]);
	}
}
