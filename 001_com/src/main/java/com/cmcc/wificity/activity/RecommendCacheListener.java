/*
 * Keeps the persisted index_recommend object in step with the server. A parsed WCSRecommendResult
 * with return code "000000" is saved when nothing is cached or when its time differs from the
 * cached copy's time.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.bean.WCSRecommendResult;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;

final class RecommendCacheListener implements AbstractWebLoadManager.OnWebLoadListener {
	RecommendCacheListener(WicityLauncherActivity launcherActivity) {
		this.activity = launcherActivity;
	}

	@Override
	public void OnCancel() {
	}

	@Override
	public void OnError(String errorMessage) {
	}

	@Override
	public void OnPaserComplete(Object result) {
		WCSRecommendResult recommendResult = (WCSRecommendResult) result;
		if (recommendResult != null) {
			if ("000000".equals(recommendResult.getReturnCode())) {
				Object cached = PersistentHelper.getInstance().readObject(
						"index_recommend");
				// Any difference in the time value triggers the save, whether the server's time is
				// later or earlier; equal times skip the write.
				if (cached != null) {
					WCSRecommendResult cachedResult = (WCSRecommendResult) cached;
					// only overwrite the cache when the server data is newer
					if (!recommendResult.getTime().equals(
							cachedResult.getTime()))
						PersistentHelper.getInstance().saveObject(
								recommendResult, "index_recommend");
				} else {
					// With nothing cached yet, the first successful reply is written straight
					// away.
					PersistentHelper.getInstance().saveObject(
							recommendResult, "index_recommend");
				}
			}
		}
	}

	@Override
	public void OnStart() {
	}

	final WicityLauncherActivity activity;
}
