/*
 * Ignores every click: onClick has an empty body, so a tap on the view triggers nothing.
 */
package com.cmcc.wificity.activity;

import android.view.View;

/**
 * 空操作的点击监听。
 */
final class NoOpClickListener implements View.OnClickListener {
	final HomeSetActivity activity;

	NoOpClickListener(HomeSetActivity homesetactivity) {
		activity = homesetactivity;
	}

	public final void onClick(View view) {
	}
}
