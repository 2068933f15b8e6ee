/*
 * Moves the advert pager to the page carried in msg.what and refreshes the dots. As in the page
 * change listener, it subtracts one from the dot index when more than two display pages exist.
 */
package com.cmcc.wificity.zufangmaifang;

import android.os.Handler;
import android.os.Message;

/**
 * 图片循环滚动异步操作
 */
final class DetailsPageHandler extends Handler {

	final ZufangDetailsActivity activity;
	
	DetailsPageHandler(ZufangDetailsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		activity.advertView.setCurrentItem(msg.what);
		if(activity.displayPicList.size()>2) {
			ZufangDetailsActivity.refreshPoints(activity, msg.what -1);
		}else {
			ZufangDetailsActivity.refreshPoints(activity, msg.what);
		}
	}
}
