/*
 * Dispatches taps in HomeSetActivity's lower service list by matching the title of the row at the
 * tapped position in activity.downItems. The speed-test row loads a plugin through ProxyManager2,
 * and a SpeedTestProxyListener shows progress. The customer-service row opens a web chat built
 * from the user's token, or the login screen. The share row starts an activity for a custom share
 * action with fixed text. Each of the three reports a page visit through LocalPageCountUtil before
 * acting.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.activity.userinfo.bean.UserMenuItem;
import com.cmcc.wificity.plugin.PluginManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.pelvirex.plugin.proxy.ProxyManager2;

/**
 * 单项点击监听，处理测速、联系客服和分享。
 */
final class ServiceItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final HomeSetActivity activity;

	ServiceItemClickListener(HomeSetActivity homesetactivity) {
		activity = homesetactivity;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		UserMenuItem item = activity.downItems.get(i);
		if ("\u5728\u7EBF\u6D4B\u901F".equals(item.title)) {
			// When PluginManager says this plugin id needs an update, nothing happens, not even
			// the page report.
			if (!PluginManager.getInstance(activity).needsUpdate(
					"AP500000000000011444")) {
				LocalPageCountUtil
						.sendLocalPage(
								activity,
								"A1",
								LocalPageCountUtil
										.getUrlData(
												getClass().getName(),
												"",
												"\u6D4B\u901F"));
				// While AppUtils.isLoggingOut is set the plugin is not loaded, although the visit
				// has already been reported.
				if (!AppUtils.isLoggingOut) {
					// The listener is set before loadPlugin so that its OnProxyLoad and OnProxyEnd
					// callbacks cover this load; loadPlugin receives the same id with an app_
					// prefix.
					ProxyManager2.getInstance()
							.setListener(new SpeedTestProxyListener(this));
					ProxyManager2.getInstance();
					ProxyManager2.enableLog(true);
					ProxyManager2.getInstance().loadPlugin(
							"app_AP500000000000011444");
				}
			}
		} else if ("\u8054\u7CFB\u5BA2\u670D".equals(item.title)) {
			LocalPageCountUtil
					.sendLocalPage(
							activity,
							"A1",
							LocalPageCountUtil
									.getUrlData(
											getClass().getName(),
											"",
											"\u5728\u7EBF\u5BA2\u670D"));
			// Login state is reread from the is_login setting, defaulting to false, and written
			// back to the activity's field before the check.
			activity.isLoggedIn = PreferenceUtils.getInstance().getSettingBool(
					"is_login", false);
			if (activity.isLoggedIn) {
				String token = PreferenceUtils.getInstance().getSettingStr(
						"usertokenId", "");
				String s = "http://203.0.113.72:7091/webchat/advisory?tokenId="
						+ token;
				// An empty, null or literal "null" token shows a 3000 ms toast and opens nothing.
				if (token == null || "null".equals(token) || "".equals(token)) {
					NewToast.makeToast(activity,
							"WAP\u5730\u5740\u4E0D\u53EF\u7528",
							3000).show();
					return;
				} else {
					Intent intent = new Intent(activity,
							AppWapActivity.class);
					intent.putExtra("StartWidgetUUID", s);
					intent.putExtra(
							"TITLE",
							"\u5728\u7EBF\u5BA2\u670D");
					// 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK.
					intent.addFlags(0x10000000);
					activity.startActivity(intent);
					return;
				}
			} else {
				Intent intent1 = new Intent(activity,
						WicityValidationLoginActivity.class);
                activity.startActivity(intent1);
            }
        } else if ("\u5206\u4EAB\u597D\u53CB".equals(item.title)) {
			LocalPageCountUtil
					.sendLocalPage(
							activity,
							"A1",
							LocalPageCountUtil
									.getUrlData(
											getClass().getName(),
											"",
											"\u5206\u4EAB"));
			// The share screen is found only by this custom action name; if no activity handles
			// it, startActivity throws ActivityNotFoundException.
			Intent intent2 = new Intent("android.intent.action.cqcshare");
			intent2.putExtra(
					"share_content",
					"\u6211\u6B63\u5728\u4F7F\u7528#\u91CD\u5E86\u57CE#\uFF0C\u5403\u559D\u73A9\u4E50\u8D2D\u5168\u641E\u5B9A\uFF0C\u65B0\u95FB\u8D44\u8BAF\u5E94\u6709\u5C3D\u6709\uFF0C\u771F\u7684\u5F88\u597D\u7528\uFF0C\u63A8\u8350\u7ED9\u5927\u5BB6\uFF01\u4E0B\u8F7D\u5730\u5740\uFF1Ahttp://d1.app.example");
            activity.startActivity(intent2);
        }
    }
}
