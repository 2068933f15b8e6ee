/*
 * Toggles the detail list. If the list is visible, it hides the list and switches the bar button
 * to its open image. Otherwise it calls loadPhoneFlows, and on success PhoneDetailHandler shows
 * the list and the close image.
 */
package com.calnolor.account;

import android.view.View;

import com.cmcc.wificity.R;

final class ToggleDetailListener implements View.OnClickListener {
	final PhoneDetailActivity phoneDetailActivity;

	ToggleDetailListener(PhoneDetailActivity activity) {
		this.phoneDetailActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (this.phoneDetailActivity.listLayout.isShown()) {
			this.phoneDetailActivity.listLayout.setVisibility(View.GONE);
			this.phoneDetailActivity.closeButton.setBackgroundDrawable(this.phoneDetailActivity.getResources()
					.getDrawable(R.drawable.account_bar_open));
			return;
		}
		this.phoneDetailActivity.loadPhoneFlows();
	}
}
