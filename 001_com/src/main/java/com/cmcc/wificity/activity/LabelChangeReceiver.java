/*
 * Reacts to label broadcasts for HomeSetActivity. For the label-change action it reads the
 * serialized LableItem extra and passes it to showLabel. The label-start action and any other
 * action leave everything unchanged.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wificity.utils.MessageLbNetUtil;

/**
 * 标签变更广播，更新消息标签数据。
 */
final class LabelChangeReceiver extends BroadcastReceiver {
	final HomeSetActivity activity;

	LabelChangeReceiver(HomeSetActivity homesetactivity) {
		activity = homesetactivity;
	}

	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		intent.getStringExtra("id");
		if ("intent_notify_label_change".equals(action)) {
			MessageLbNetUtil.LableItem lableitem = (MessageLbNetUtil.LableItem) intent
					.getSerializableExtra("lableitem");
			activity.showLabel(lableitem);
			return;
		}
		if ("intent_notify_label_start".equals(action)) {
		}
	}
}
