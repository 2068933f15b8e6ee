/*
 * Collects the column responses the launcher requests for each code in CLS_ARRAY, marking each
 * code in columnLoadedFlags and, when the version is not negative, storing the response in
 * columnResps. Once every code is both loaded and has a response, it saves the current date string
 * under the current city code and enters main, unless launchBlocked or cacheReady is set.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.DateTimeUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.Date;

final class LauncherColumnLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	LauncherColumnLoadListener(WicityLauncherActivity launcherActivity, String cityCode) {
		this.activity = launcherActivity;
		this.cityCode = cityCode;
	}

	@Override
	public void OnCancel() {
	}

	@Override
	public void OnError(String errorMessage) {
		// An error leaves this code's loaded flag unset, so the all-loaded check in later
		// callbacks keeps returning early.
		this.activity.onColumnLoadError(errorMessage);
	}

	@Override
	public void OnPaserComplete(Object result) {
		ColumnResp resp = (ColumnResp) result;
		// The flag is set before the null check, so a null or ver -1 response counts as finished
		// but adds no entry, and the second loop then returns without entering main.
		this.activity.columnLoadedFlags.put(this.cityCode, true);
		if (resp != null) {
			if (resp.getVer() >= 0)
				this.activity.columnResps.put(this.cityCode, resp);
		}
		// wait until every column has finished loading and has a cached response
		int i = 0;
		for (;;) {
			if (i < WicityLauncherActivity.CLS_ARRAY.length) {
				if (this.activity.columnLoadedFlags
						.get(WicityLauncherActivity.CLS_ARRAY[i]) == null)
					return;
				i++;
			} else {
				break;
			}
		}
		for (int j = 0;; j++) {
			if (j >= WicityLauncherActivity.CLS_ARRAY.length) {
				break;
			}
			if (this.activity.columnResps
					.get(WicityLauncherActivity.CLS_ARRAY[j]) == null)
				return;
		}
		String dateStr = DateTimeUtils.Datetime2String(new Date(), 5);
		String currentCityCode = PreferenceUtils.getInstance().getSettingStr(
				"curr_citycode", "500000");
		// The preference key is the city code itself, read with 500000 as the default.
		PreferenceUtils.getInstance().SetSettingString(currentCityCode, dateStr);
		if (!this.activity.launchBlocked) {
			if (this.activity.cacheReady) {
				return;
			} else {
				this.activity.enterMain();
			}
		} else {
			return;
		}
	}

	@Override
	public void OnStart() {
	}

	final WicityLauncherActivity activity;
	private final String cityCode;
}
