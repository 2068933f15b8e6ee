/*
 * Decides, on each message, whether the launcher can start from its cached column responses, one
 * for each code in CLS_ARRAY, and calls enterMain if it can. cacheReady is shared with
 * LauncherColumnLoadListener, which does not enter main itself while the flag is true.
 */
package com.cmcc.wificity.activity;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.entity.ColumnResp;

final class ColumnDataHandler extends Handler {
	ColumnDataHandler(WicityLauncherActivity launcherActivity) {
		this.activity = launcherActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// the cached columns are usable only if every one of them is valid and non-empty
		this.activity.cacheReady = true;
		String[] codes = WicityLauncherActivity.CLS_ARRAY;
		int len = codes.length;
		for (int i = 0;; i++) {
			// This point is reached only when every code passed, so cacheReady is still true and
			// main is entered; an empty CLS_ARRAY enters main at once.
			if (i >= len) {
				if (!this.activity.cacheReady) {
					return;
				}
				this.activity.enterMain();
				return;
			}
			String code = codes[i];
			ColumnResp columnResp = this.activity.columnResps.get(code);
			boolean error = this.activity.hasColumnError(columnResp);
			if (error) {
				this.activity.cacheReady = false;
				return;
			}
			if ((columnResp == null) || (columnResp.getVer() < 0)) {
				this.activity.cacheReady = false;
				return;
			}
			if ((columnResp.getScreenColumnDatalist() != null)
					&& (columnResp.getScreenColumnDatalist().size() > 0)
					&& (columnResp.getVer() >= 0)) {
				continue;
			}
			this.activity.cacheReady = false;
			return;
		}
	}

	final WicityLauncherActivity activity;
}
