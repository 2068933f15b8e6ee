/*
 * Click handler that closes the water and electricity payment screen by finishing the activity it
 * holds.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.view.View;

final class ShuidianfeijiaofeiCloseListener implements View.OnClickListener {
	final ShuidianfeijiaofeiActivity activity;
	
	ShuidianfeijiaofeiCloseListener(ShuidianfeijiaofeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
