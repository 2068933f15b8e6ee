/*
 * Applies the smart-sort request's results to PreOrderActivity on the handler's thread and skips
 * everything once the activity is finishing. Every handled message dismisses a showing progress
 * dialog. Code 13565953 toasts msg.obj. Code 13565955 hands the shops to the adapter and, in
 * load-more mode, advances offset by one limit.
 */
package com.obvalin.wifipre;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 
 * 获取智能排序数据
 * 
 * @see PreOrderActivity#request
 * 
 */
final class PreOrderHandler extends Handler {

	final PreOrderActivity activity;
	
	PreOrderHandler(PreOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (activity != null && !activity.isFinishing()) {
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				// 取消加载动画
				activity.progressDialog.dismiss();
			}
			switch (msg.what) {
			case 13565953:
				Toast.makeText(activity.context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case 13565955:
				int size = activity.request.shops.size();
				if (size != 10) {//若不足1页数据,本页面只能为最后一页
					size = activity.request.shops.size();
				} else {
					size = 10;
				}
				activity.adapter.setData(activity.loadingMore, activity.request.shops, size);
				if (activity.loadingMore) {
					// For example, with a limit of 10, offset 0 becomes 10, and the next
					// PreOrderLoadMoreThread then asks for 20.
					activity.offset += activity.request.getLimit();//游标增长
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	}

}
