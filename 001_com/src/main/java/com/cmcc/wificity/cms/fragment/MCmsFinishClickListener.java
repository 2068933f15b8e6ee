/*
 * Finishes the MCmsDetailFragment's host activity on click, reading the fragment's activity field
 * when the click happens.
 */
package com.cmcc.wificity.cms.fragment;

import android.view.View;

final class MCmsFinishClickListener implements View.OnClickListener {
	final MCmsDetailFragment fragment;

	MCmsFinishClickListener(MCmsDetailFragment owner) {
		fragment = owner;
	}

	@Override
	public final void onClick(View v) {
		fragment.activity.finish();
	}
}
