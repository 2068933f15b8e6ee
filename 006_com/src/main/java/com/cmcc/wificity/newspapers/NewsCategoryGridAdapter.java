package com.cmcc.wificity.newspapers;

import android.content.Context;

import com.cmcc.wificity.newspapers.adapter.CategoryAdapter;
import com.cmcc.wificity.newspapers.entity.NewsCategoryLocal;

import java.util.List;

/** The editor's chosen categories: a removed one is offered again in the list below. */
final class NewsCategoryGridAdapter extends CategoryAdapter {
	private final NewsCategoryActivity activity;

	NewsCategoryGridAdapter(NewsCategoryActivity activity, Context context, List<NewsCategoryLocal> categories) {
		super(context, categories);
		this.activity = activity;
	}

	@Override
	public void onCategoryRemoved(String catid) {
		NewsCategoryActivity.showCategory(catid);
	}
}
