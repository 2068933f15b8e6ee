package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.bean.CollectAddBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

/** The server's answer to saving the collects from the search screen; the save row works again. */
final class SearchLoadListener implements AbstractWebLoadManager.OnWebLoadListener<CollectAddBean> {
	final CollectSearchActivity activity;

	SearchLoadListener(CollectSearchActivity activity) {
		this.activity = activity;
	}

	public void OnStart() {
	}

	public void OnPaserComplete(CollectAddBean bean) {
		activity.loginLayout.setClickable(true);
		NewToast.makeToast(activity, bean != null && "000000".equals(bean.getResultCode()) ? "保存成功" : "保存失败", NewToast.SHOWTIME).show();
	}

	public void OnError(String message) {
		activity.loginLayout.setClickable(true);
		NewToast.makeToast(activity, "保存失败", NewToast.SHOWTIME).show();
	}

	public void OnCancel() {
	}
}
