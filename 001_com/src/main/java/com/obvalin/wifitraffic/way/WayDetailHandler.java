package com.obvalin.wifitraffic.way;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.R;

/** 1: every crossing's photo is in, build the pages; 3: the request failed. */
class WayDetailHandler extends Handler {
	private final ShowWayDetailInfoActivity activity;

	WayDetailHandler(ShowWayDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.hideProgress();
		if (msg.what == 1) {
			activity.refresh();
		} else if (msg.what == 3) {
			new AndroidUtil(activity).Toast(R.string.connect_service_error);
		}
	}
}
