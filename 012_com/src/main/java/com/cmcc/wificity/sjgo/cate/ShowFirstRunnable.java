/*
 * Checks the first tab, which fires its CategoryCheckListener to schedule that category's list,
 * then makes the main content visible.
 */
package com.cmcc.wificity.sjgo.cate;

import android.view.View;
import android.widget.RadioButton;

final class ShowFirstRunnable implements Runnable {
	final CategoryFragment fragment;

	ShowFirstRunnable(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	public final void run() {
		((RadioButton) this.fragment.categoryGroup.getChildAt(0)).setChecked(true);
		fragment.contentView.setVisibility(View.VISIBLE);
	}
}
