/*
 * Finishes the detail fragment's host activity on click, reading the fragment's activity field
 * only when the click happens.
 */
package com.cmcc.wificity.cms.fragment;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final CmsDetailFragment fragment;

	FinishClickListener(CmsDetailFragment owner) {
		fragment = owner;
	}

	@Override
	public final void onClick(View v) {
		fragment.activity.finish();
	}
}
