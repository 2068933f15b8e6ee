/*
 * Back-button click handler that closes its CmsDetailActivity by calling finish on it.
 */
package com.cmcc.wificity.cms;

import android.view.View;

final class CmsDetailBackListener implements View.OnClickListener {
	final CmsDetailActivity activity;

	CmsDetailBackListener(CmsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		activity.finish();
	}
}
