/*
 * Click handler on the top bar that collapses or expands the vehicle-info block. It flips
 * carInfoExpanded and swaps the arrow icon, so the flag, the visibility and the icon stay in step;
 * the block starts expanded.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.R;

final class ToggleCarInfoListener implements View.OnClickListener {
	final CarListDetailsHost owner;

	ToggleCarInfoListener(CarListDetailsHost host) {
		owner = host;
	}

	@Override
	public final void onClick(View v) {
		if (owner.carInfoExpanded) {
			owner.carInfoView.setVisibility(View.GONE);
			owner.arrowIcon.setImageResource(R.drawable.violation_slcicon_arrowdown64);
			owner.carInfoExpanded = false;
		} else {
			owner.carInfoView.setVisibility(View.VISIBLE);
			owner.arrowIcon.setImageResource(R.drawable.violation_slcicon_arrowup64);
			owner.carInfoExpanded = true;
		}
	}
}
