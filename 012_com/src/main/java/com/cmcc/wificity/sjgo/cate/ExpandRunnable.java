/*
 * Runs on the fragment's uiHandler. It replaces the expandable list's adapter with one over the
 * task's categories and expands every group, so each sub-category grid shows without a tap.
 */
package com.cmcc.wificity.sjgo.cate;

import com.cmcc.wificity.sjgo.cate.adapter.CategoryExpandableAdapter;

final class ExpandRunnable implements Runnable {
	final CategoryExpandTask task;

	ExpandRunnable(CategoryExpandTask task) {
		this.task = task;
	}

	public final void run() {
		CategoryExpandableAdapter expandableAdapter = new CategoryExpandableAdapter(task.fragment.getActivity(), task.categories);
		this.task.fragment.categoryList.setAdapter(expandableAdapter);
		for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {
			this.task.fragment.categoryList.expandGroup(i);
		}
	}
}
