/*
 * Handles the reply to one page-access log upload sent by PageAccessLog, keeping the sent body so
 * it can be stored in the cache database when the reply check fails.
 */
package com.cmcc.wificity.core.device;

import com.cmcc.wificity.core.cache.CacheDatabase;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.entity.ResultHeadBean;
import com.cylalix.wicity.core.Log;

final class AccessLogListener implements OnWebLoadListener {
    private final String requestBody;

    AccessLogListener(String body) {
        this.requestBody = body;
    }

    @Override
    public final void OnPaserComplete(Object bean) {
		ResultHeadBean resultHeadBean = (ResultHeadBean)bean;
		ParamChecker.checkParams(
				PageAccessLog.TAG,
				resultHeadBean == null || !"000000".equals(resultHeadBean.getReturnCode()) ? "100001"
						: "000000");
		// A null bean or any return code other than "000000" records the body under "PAGE", using
		// the static context PageAccessLog set just before sending.
		if (resultHeadBean == null
				|| !"000000".equals(resultHeadBean.getReturnCode())) {
			CacheDatabase.getInstance(PageAccessLog.logContext).recordCount(
					requestBody, "PAGE");
		}
    }

    @Override
    public final void OnError(String error) {
		// Errors reported here are only logged, so no cache record is written on this path.
		Log.e(PageAccessLog.TAG, "" + error);
	}

    @Override
    public final void OnStart() {
    }

    @Override
    public final void OnCancel() {
    }
}
