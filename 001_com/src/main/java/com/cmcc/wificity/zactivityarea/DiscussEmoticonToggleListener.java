/*
 * Opens the emoticon picker of AADiscussActivity when the bound view is clicked.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class DiscussEmoticonToggleListener implements View.OnClickListener {
	final AADiscussActivity activity;

	DiscussEmoticonToggleListener(AADiscussActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showEmoticons();
	}
}
