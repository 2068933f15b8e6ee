/*
 * Opens ZhifuHelpActivity on top of the payment-choice screen when the attached view is clicked.
 */
package com.cmcc.wificity.zhifu;

import android.content.Intent;
import android.view.View;

/**
 * 打开帮助页
 */
final class ZhiFuXuanZeHelpListener implements View.OnClickListener {
	final ZhiFuXuanZeActivity activity;

	ZhiFuXuanZeHelpListener(ZhiFuXuanZeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity,
				ZhifuHelpActivity.class);
		activity.startActivity(intent);
	}
}
