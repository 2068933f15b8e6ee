/*
 * Handles a tap on a category cell's delete icon by removing the captured item, by its category
 * id, from the main activity's database. It then calls refreshItems so the grid no longer shows
 * that cell.
 */
package com.cmcc.wificity.guide.activity;

import android.view.View;

import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;

/**
 * 分类图标删除监听
 */
final class GuideCategoryDeleteListener implements View.OnClickListener {
	final GuideCategoryAdapter owner;
	private final GoverIndexBeanItem item;

	GuideCategoryDeleteListener(GuideCategoryAdapter host,
			GoverIndexBeanItem item) {
		this.owner = host;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		owner.host.database.removeHotItem(item.getCATEGORY_ID());
		owner.host.refreshItems();
	}
}
