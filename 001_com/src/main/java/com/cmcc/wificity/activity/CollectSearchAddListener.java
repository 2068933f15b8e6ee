/*
 * Sends every collect stored for the logged-in user to the bind service's add action, like the
 * manager screen's save button. The user id comes from preferences rather than from the activity.
 * The activity's loadListener receives the results.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.activity.response.CollectAddManager;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.List;

final class CollectSearchAddListener implements View.OnClickListener {
	final CollectSearchActivity activity;

	CollectSearchAddListener(CollectSearchActivity collectSearchActivity) {
		activity = collectSearchActivity;
	}

	@Override
	public final void onClick(View v) {
		// Disabled before the request is built, so repeated taps do not queue duplicate adds.
		activity.loginLayout.setClickable(false);

		// Written on successful login by CqcLoginLoadListener; with no login it defaults to "",
		// and the query is still sent with that empty user id.
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");

		List<ResourceSchema> selectedSchemas = AccountDataStore.getInstance(activity).getCollects(userId);

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < selectedSchemas.size(); i++) {
			sb.append(selectedSchemas.get(i).getmBusinessId());
			// Same join rule as the manager screen: ids 7, 9, 12 become "7,9,12".
			if ((selectedSchemas.size() > 1) && (i != (selectedSchemas.size() - 1))) {
				sb.append(",");
			}
		}
		String method = "http://203.0.113.1:9797/MyAppCollect/app/bindMyAppsAction.action?act=add&userId="
				+ userId + "&appId=" + sb.toString();
		CollectAddManager addManager = new CollectAddManager(activity, method);
		addManager.setManagerListener(activity.loadListener);
		addManager.startManager();
	}
}
