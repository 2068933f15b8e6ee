/*
 * Response listener for page records that saves its payload in CountDatabase under PAGE when the
 * request fails in transport or returns anything other than 000000. It reads
 * LocalPageCountUtil.mContext only when a callback fires, so that context must be set before the
 * request starts.
 */
package com.cmcc.wificity.plus.core.utils;

import com.cmcc.wificity.plus.core.database.CountDatabase;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.zactivityarea.bean.ResultHeadBean;
import com.cylalix.wicity.core.Log;

/**
 * 页面统计发送失败时，保存统计内容
 */
class LocalPageCountUtilAddListener implements
		AbstractWebLoadManager.OnWebLoadListener<ResultHeadBean> {

	/**
	 * Record text that was sent, kept so it can be stored on failure.
	 */
	private final String data;

	LocalPageCountUtilAddListener(String data) {
		this.data = data;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnError(String error_msg) {
		// Transport errors are logged and the payload is saved for a later send.
		Log.e(LocalPageCountUtil.TAG, error_msg + "");
		CountDatabase.getInstance(LocalPageCountUtil.mContext).addCount(data,
				"PAGE");
	}

	@Override
	public void OnPaserComplete(ResultHeadBean result) {
		if (result != null && "000000".equals(result.getReturnCode())) {
			DebugTools.showLogE(LocalPageCountUtil.TAG, "000000");
		} else {
			DebugTools.showLogE(LocalPageCountUtil.TAG, "100001");
			// 部分已发送失败的，存入数据库
			CountDatabase.getInstance(LocalPageCountUtil.mContext).addCount(data,
					"PAGE");
		}
	}

	@Override
	public void OnCancel() {
	}
}
