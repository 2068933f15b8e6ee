/*
 * Calls the base activity's reload when the view is clicked, whatever view it is.
 */
package com.cmcc.wificity.activity;

import android.view.View;

//重新加载
final class ReloadClickListener implements View.OnClickListener {
	final HomeCategoryActivityBase activity;

	ReloadClickListener(HomeCategoryActivityBase _a) {
		this.activity = _a;
	}

	@Override
	public final void onClick(View v) {
		activity.reload();
	}
}
