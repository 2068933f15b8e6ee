/*
 * Closes the campaign screen by finishing its activity whenever the bound view is clicked.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class CampaignCloseListener implements View.OnClickListener {

	final CampaignActivity activity;

	CampaignCloseListener(final CampaignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		this.activity.finish();
	}
}
