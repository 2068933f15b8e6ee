/*
 * Receives the collect app-id query result. A non-empty comma-separated appId string, e.g.
 * "12,34", is split into activity.selectedIds and passed to queryCollectStatus. Null results, null
 * or empty ids, errors, start and cancel do nothing.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.bean.CollectAddQueryBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class HomeCategoryAppIdLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final HomeCategoryActivity1 activity;

	HomeCategoryAppIdLoadListener(HomeCategoryActivity1 activity1) {
		activity = activity1;
	}

	@Override
	public final void OnCancel() {
	}

	@Override
	public final void OnError(String s) {
	}

	@Override
	public final void OnPaserComplete(Object obj) {
		CollectAddQueryBean collectaddquerybean = (CollectAddQueryBean) obj;
		if (collectaddquerybean != null
				&& collectaddquerybean.getAppId() != null
				&& !collectaddquerybean.getAppId().equals(""))
		{
			// selectedIds is shared with HomeCategoryAppIdHandler, which re-runs the same query
			// from it on message 1.
			activity.selectedIds = collectaddquerybean.getAppId().split(",");
			HomeCategoryActivity1.queryCollectStatus(activity, activity.selectedIds);
		}
	}

	@Override
	public final void OnStart() {
	}
}
