/*
 * Turns messages from the action-detail screen into start requests for a service addressed by an
 * action string.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class ServiceHandler extends Handler {
	
	final BBSActionDetailActivity activity;
	
	ServiceHandler(BBSActionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// A what of 1 sends the uuid, current page and total page. A what of 2 sends flag 0
		// instead. Any other value does nothing.
		if (msg.what == 1) {
			// 启动悬浮按钮
			Intent intent = new Intent("com.cmcc.wificity.assisivetouch_service");
			intent.putExtra("uuid", activity.uuid);
			intent.putExtra("page", activity.currentPage);
			intent.putExtra("totalpage", activity.totalPage);
			activity.startService(intent);
		} else if (msg.what == 2) {
			Intent intent = new Intent("com.cmcc.wificity.assisivetouch_service");
			intent.putExtra("flag", 0);
			activity.startService(intent);
		}				
	}
}
