/*
 * Back button handler for the board rules screen; a click finishes the activity.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/** BBS社区版规返回按钮监听器 */
final class RulesBackListener implements View.OnClickListener {
	final BBSRulesActivity activity;

	RulesBackListener(BBSRulesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
