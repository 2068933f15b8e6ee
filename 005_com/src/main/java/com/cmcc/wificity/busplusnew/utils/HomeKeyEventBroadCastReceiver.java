package com.cmcc.wificity.busplusnew.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 按下 Home 键（ACTION_CLOSE_SYSTEM_DIALOGS，reason=homekey）时记下公交首页已不在前台
 */
public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
				&& "homekey".equals(intent.getStringExtra("reason"))) {
			Tools.isMainFront = false;
		}
	}
}
