/*
 * Click listener bound to a ViolationWindowAdapter. Its onClick body is empty, so a tap on a view
 * using it has no effect.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class ViolationWindowItemClickListener implements View.OnClickListener {

	final ViolationWindowActivity.ViolationWindowAdapter adapter;
	
	ViolationWindowItemClickListener(ViolationWindowActivity.ViolationWindowAdapter winAdapter) {
		adapter = winAdapter;
	}

	@Override
	public final void onClick(View view) {

	}

}
