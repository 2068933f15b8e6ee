/*
 * Response listener for resending saved page records: a 000000 response removes the PAGE entries
 * from CountDatabase, while errors and other codes only log, leaving the entries for a later
 * attempt.
 */
package com.cmcc.wificity.plus.core.utils;

import com.cmcc.wificity.plus.core.database.CountDatabase;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.zactivityarea.bean.ResultHeadBean;
import com.cylalix.wicity.core.Log;

/**
 * 本地统计成功后，从数据库中删除
 */
class LocalPageCountUtilRemoveListener implements
		AbstractWebLoadManager.OnWebLoadListener<ResultHeadBean> {
	@Override
	public void OnStart() {
	}

	@Override
	public void OnError(String error_msg) {
		Log.e(LocalPageCountUtil.TAG, error_msg + "");
	}

	@Override
	public void OnPaserComplete(ResultHeadBean result) {
		if (result != null && "000000".equals(result.getReturnCode())) {
			// Database access goes through LocalPageCountUtil.mContext at response time.
			CountDatabase.getInstance(LocalPageCountUtil.mContext).removeCount(
					"PAGE");
		} else {
			DebugTools.showLogE(LocalPageCountUtil.TAG, "100001");
		}
	}

	@Override
	public void OnCancel() {
	}
}
