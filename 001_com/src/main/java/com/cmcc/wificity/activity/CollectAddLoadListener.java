package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.bean.CollectAddBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

/** The server's answer to saving the user's collects: result code "000000" is success. */
final class CollectAddLoadListener implements AbstractWebLoadManager.OnWebLoadListener<CollectAddBean> {
	final android.content.Context activity;

	CollectAddLoadListener(android.content.Context activity) {
		this.activity = activity;
	}

	public void OnStart() {
	}

	public void OnPaserComplete(CollectAddBean bean) {
		if (bean != null) {
			NewToast.makeToast(activity, "000000".equals(bean.getResultCode()) ? "保存成功" : "保存失败", NewToast.SHOWTIME).show();
		}
	}

	public void OnError(String message) {
		NewToast.makeToast(activity, "保存失败", NewToast.SHOWTIME).show();
	}

	public void OnCancel() {
	}
}
