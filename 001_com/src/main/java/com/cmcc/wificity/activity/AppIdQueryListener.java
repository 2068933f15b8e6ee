/*
 * Handles the reply to a collect-ID query. When the parsed bean carries a non-empty app ID string,
 * the string is split on commas and the pieces are stored in the activity's pendingKeys. The
 * activity is then asked to restore those collects. The start, cancel and error callbacks do
 * nothing.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.bean.CollectAddQueryBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class AppIdQueryListener implements AbstractWebLoadManager.OnWebLoadListener {
	final HomeCategoryActivityBase activity;

	AppIdQueryListener(HomeCategoryActivityBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		
	}

	@Override
	public final void OnPaserComplete(Object object) {
		CollectAddQueryBean resp = (CollectAddQueryBean)object;
		if (resp != null && resp.getAppId() != null && !resp.getAppId().equals("")) {
			String appId = resp.getAppId();
			// For example "a,b,c" gives three keys. The same array stays on the activity, where
			// ReloadHandler reads it again on message 1.
			String[] tmps = appId.split(",");
			this.activity.pendingKeys = tmps;
			HomeCategoryActivityBase.restoreCollects(activity, activity.pendingKeys);
		}
	}

	@Override
	public final void OnError(String error) {
		
	}

	@Override
	public final void OnStart() {
		
	}
	
}
