/*
 * Handles a tap on the save button by reading every collect stored for the activity's user and
 * joining their business ids into one comma-separated list. It sends that list to the bind
 * service's add action through a CollectAddManager. The activity's loadListener receives that
 * request's results.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.activity.response.CollectAddManager;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;

import java.util.List;

final class CollectManagerAddListener implements View.OnClickListener {
	final CollectManagerActivity activity;

	CollectManagerAddListener(CollectManagerActivity collectManagerActivity) {
		activity = collectManagerActivity;
	}

	@Override
	public final void onClick(View v) {
		List<ResourceSchema> selectedSchemas = AccountDataStore.getInstance(activity).getCollects(activity.userId);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < selectedSchemas.size(); i++) {
			sb.append(selectedSchemas.get(i).getmBusinessId());
			// A comma follows every id except the last, so ids 7, 9 and 12 become "7,9,12"; one id
			// gets no comma, and an empty list sends appId with no value.
			if ((selectedSchemas.size() > 1) && (i != (selectedSchemas.size() - 1))) {
				sb.append(",");
			}
		}
		String method = "http://203.0.113.1:9797/MyAppCollect/app/bindMyAppsAction.action?act=add&userId="
				+ activity.userId + "&appId=" + sb.toString();
		CollectAddManager addManager = new CollectAddManager(activity, method);
		addManager.setManagerListener(activity.loadListener);
		addManager.startManager();
		// Disabled once the request has started, so further taps cannot send another add until
		// other code makes the button clickable again.
		activity.saveButton.setClickable(false);
	}
}
