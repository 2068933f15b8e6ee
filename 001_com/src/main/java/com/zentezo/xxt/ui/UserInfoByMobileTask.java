package com.zentezo.xxt.ui;

import com.zentezo.xxt.config.ApiUrls;
import com.zentezo.xxt.connection.NetException;
import com.zentezo.xxt.core.ResponseParser;
import com.zentezo.xxt.module.GroupItem;
import com.zentezo.xxt.module.LoginResult;
import com.zentezo.xxt.util.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up the school-messaging accounts of the host user's phone. One account goes on to its
 * user info (message 8); several let the user choose a role; none, or no subscription, is message 7;
 * network failures are 3 (unreachable), 4 (timeout), 5 (other), an unreadable answer 38.
 */
final class UserInfoByMobileTask implements Runnable {
	final MainActivity activity;
	final String mobile;

	UserInfoByMobileTask(MainActivity activity, String mobile) {
		this.activity = activity;
		this.mobile = mobile;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		try {
			LoginResult result = ResponseParser.parseLoginResult(HttpUtils.post(ApiUrls.openApiUrl, params));
			if (!"1".equals(result.status)) {
				MainActivity.sendHandlerMessage(activity, 7);
			} else if (result.userList != null) {
				activity.roleList.clear();
				for (GroupItem item : result.userList) {
					if ("1".equals(item.isXxt)) {
						item.userId = item.xxtUserId;
						item.displayName = item.name;
						activity.roleList.add(item);
					}
				}
				if (activity.roleList.isEmpty()) {
					MainActivity.sendHandlerMessage(activity, 7);
				} else {
					activity.handler.post(new Runnable() {
						@Override
						public void run() {
							MainActivity.progressDialog.dismiss();
							MainActivity.showRoleDialog(activity);
						}
					});
				}
			} else if (result.isXxt) {
				MainActivity.userId = result.xxtUserId;
				MainActivity.ticket = result.ticket;
				MainActivity.sendHandlerMessage(activity, 8);
			} else {
				MainActivity.sendHandlerMessage(activity, 7);
			}
		} catch (NetException e) {
			String text = String.valueOf(e.getMessage());
			MainActivity.sendHandlerMessage(activity, text.contains("SocketTimeoutException") ? 4
					: text.contains("Network unreachable") ? 3 : 5);
		} catch (Exception e) {
			MainActivity.sendHandlerMessage(activity, 38);
		}
	}
}
