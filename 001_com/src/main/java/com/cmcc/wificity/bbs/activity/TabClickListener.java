/*
 * Switches the main activity's tab to the index stored in the clicked view's tag.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class TabClickListener implements android.view.View.OnClickListener {
	final BBSMainActivity activity;

	TabClickListener(BBSMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The tag must be a decimal string, or parseInt throws.
		int tag = Integer.parseInt(v.getTag().toString());
		this.activity.selectTab(tag);
	}
}
