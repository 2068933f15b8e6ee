/*
 * Dispatches taps in HomeSetActivity's upper menu list. The tapped row's UserMenuItem is taken
 * from activity.upItems by position and matched by title against fixed strings. Most matches first
 * report a page visit through LocalPageCountUtil.sendLocalPage under code A1, with this class name
 * and a per-row label, then call the matching open method on the activity. The coin exchange row
 * sends no report; it opens a web page when logged in and the login screen otherwise. A title that
 * matches none of the strings does nothing.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.activity.userinfo.bean.UserMenuItem;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

/**
 * 个人项目列表点击分发。
 */
final class MenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final HomeSetActivity activity;

	MenuItemClickListener(HomeSetActivity homesetactivity) {
		activity = homesetactivity;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		// The position indexes upItems directly, so the list must hold the same rows, in the same
		// order, as the adapter on screen.
		UserMenuItem item = activity.upItems.get(i);
		if ("\u6211\u7684\u6D88\u606F".equals(item.title)) {
			LocalPageCountUtil
					.sendLocalPage(
							activity,
							"A1",
							LocalPageCountUtil
									.getUrlData(
											getClass().getName(),
											"",
											"\u6211\u7684\u6D88\u606F"));
            activity.openMessages();
        } else if ("\u6211\u7684\u8BA2\u5355".equals(item.title)) {
			LocalPageCountUtil
					.sendLocalPage(
							activity,
							"A1",
							LocalPageCountUtil
									.getUrlData(
											getClass().getName(),
											"",
											"\u6211\u7684\u8BA2\u5355(\u5168\u90E8)"));
			// The activity's order status is reset to "0" on every tap of this row, before
			// openOrders is called.
			activity.orderStatus = "0";
            activity.openOrders();
        } else if ("\u6211\u7684\u5E16\u5B50".equals(item.title)) {
			LocalPageCountUtil
					.sendLocalPage(
							activity,
							"A1",
							LocalPageCountUtil
									.getUrlData(
											getClass().getName(),
											"",
											"\u6211\u7684\u5E16\u5B50"));
            activity.openBbs();
        } else if ("\u6211\u7684\u62BD\u5956".equals(item.title)) {
			LocalPageCountUtil
					.sendLocalPage(
							activity,
							"A1",
							LocalPageCountUtil
									.getUrlData(
											getClass().getName(),
											"",
											"\u6211\u7684\u62BD\u5956"));
            activity.openLottery();
        } else if ("\u6211\u7684\u7B7E\u5230".equals(item.title)) {
			LocalPageCountUtil
					.sendLocalPage(
							activity,
							"A1",
							LocalPageCountUtil
									.getUrlData(
											getClass().getName(),
											"",
											"\u6211\u7684\u7B7E\u5230"));
            activity.openSignCalendar();
        } else if ("\u91D1\u5E01\u5151\u6362".equals(item.title)) {
			// This branch relies on the cached isLoggedIn field, unlike the customer-service row
			// in ServiceItemClickListener, which reloads the field from settings first.
			if (activity.isLoggedIn) {
				Intent intent1 = new Intent(activity,
						BrowserWapActivity.class);
				// 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK.
				intent1.addFlags(0x10000000);
				intent1.putExtra(
						"StartWidgetUUID",
						"http://203.0.113.66:18183/mkt/pages/jbdh/index.jsp");
				intent1.putExtra(
						"TITLE",
						"\u91D1\u5E01\u5151\u6362");
				activity.startActivity(intent1);
			} else {
				Intent intent = new Intent(activity,
						WicityValidationLoginActivity.class);
                activity.startActivity(intent);
            }
        } else if ("\u6211\u7684\u8D26\u5355".equals(item.title)) {
			LocalPageCountUtil
					.sendLocalPage(
							activity,
							"A1",
							LocalPageCountUtil
									.getUrlData(
											getClass().getName(),
											"",
											"\u6211\u7684\u8D26\u5355"));
            // After reporting the visit, the bill row leaves the next step to checkAccountBinding.
            activity.checkAccountBinding();
        }
    }
}
