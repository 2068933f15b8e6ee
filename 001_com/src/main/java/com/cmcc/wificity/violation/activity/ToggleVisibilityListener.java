/*
 * Toggles the violation detail layout on each click, using isShareEnabled as its state. A false
 * value hides the layout and sets the flag to true; a true value shows the layout and sets it back
 * to false.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

/**
 * 切换详情布局显示监听器
 *
 */
final class ToggleVisibilityListener implements View.OnClickListener{

	final CarDetailActivity activity;
	
	ToggleVisibilityListener(CarDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		//切换详情视图的显示与隐藏
		if (!activity.isShareEnabled) {
			activity.violationDetailLayout.setVisibility(View.GONE);
			activity.isShareEnabled = true;
		} else {
			activity.violationDetailLayout.setVisibility(View.VISIBLE);
			activity.isShareEnabled = false;
		}
	}

}
