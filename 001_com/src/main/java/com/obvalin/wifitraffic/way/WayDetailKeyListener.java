package com.obvalin.wifitraffic.way;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Back on the (not cancelable) progress dialog hides it. */
class WayDetailKeyListener implements DialogInterface.OnKeyListener {
	private final ShowWayDetailInfoActivity activity;

	WayDetailKeyListener(ShowWayDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.hideProgress();
			return true;
		}
		return false;
	}
}
