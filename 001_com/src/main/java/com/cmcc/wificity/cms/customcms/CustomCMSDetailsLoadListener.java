/*
 * Routes the detail request's lifecycle callbacks to the details activity: a progress dialog opens
 * on start and is dismissed on cancel, on error and on parse completion. Errors show the message
 * as a toast, and a parsed bean is shown only when its status is "SUCCESS"; otherwise a no-data
 * toast appears.
 */
package com.cmcc.wificity.cms.customcms;

import com.cmcc.wificity.cms.customcms.bean.CustomCMSDetailBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * 业务详情获取监听
 * 
 * @ClassName: CustomCMSDetailsLoadListener
 */
final class CustomCMSDetailsLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final CustomCMSDetailsActivity activity;

	CustomCMSDetailsLoadListener(CustomCMSDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnCancel() {
		activity.dismissProgressDialog();
	}

	@Override
	public void OnError(String msg) {
		activity.dismissProgressDialog();
		NewToast.makeToast(activity.getApplicationContext(), msg, NewToast.SHOWTIME).show();
	}

	@Override
	public void OnPaserComplete(Object msg) {
		CustomCMSDetailBean detailBean = (CustomCMSDetailBean) msg;
		activity.dismissProgressDialog();
		// A null bean arrives when CustomCMSDetailLoadManager cannot read the text as a JSON
		// object.
		if (detailBean != null && detailBean.getStatus().equals("SUCCESS")) {
			activity.showDetail(detailBean);
		} else {
			NewToast.makeToast(activity.getApplicationContext(), "暂无数据", NewToast.SHOWTIME)
					.show();
		}

	}

	@Override
	public void OnStart() {
		activity.showProgressDialog();
	}
}
