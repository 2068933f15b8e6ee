/*
 * Receives two broadcast actions for the order screen. The postage action opens the postage dialog
 * with argument 4. The price action shows postageInfo.description in a price dialog, or a toast
 * when it is empty.
 */
package com.cmcc.wificity.sjgo.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wificity.sjgo.utils.StringUtils;

final class PostageReceiver extends BroadcastReceiver {
	final OrderFragment fragment;

	PostageReceiver(OrderFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action must be non-null, since equals is called on it. postageInfo must already be
		// set by PostageCallback before the price action arrives.
		if (intent.getAction().equals("com.cmcc.wificity.sjgo.post.exp")) {
			/*
			 * 邮费说明
			 */
			fragment.showPostageDialog(4);
		} else if (intent.getAction().equals("com.cmcc.wificity.sjgo.order.prices.exp")) {
			/*
			 * 价格说明
			 */
			if (StringUtils.isEmpty(fragment.postageInfo.description)) {
				fragment.showToast("暂无邮费说明");
			} else {
				fragment.showPriceDialog(fragment.postageInfo.description);
			}
		}
	}
}
