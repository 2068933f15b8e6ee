package com.cmcc.wificity.zhifu;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.userinfo.MyBookActivity;

/**
 * Opens the user's order list from the pay-method screen.
 */
final class MyOrderClickListener implements View.OnClickListener {
	final ZhiFuXuanZeActivity activity;

	MyOrderClickListener(ZhiFuXuanZeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(activity, MyBookActivity.class));
	}
}
