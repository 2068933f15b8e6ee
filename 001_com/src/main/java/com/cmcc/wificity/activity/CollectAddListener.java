/*
 * Reports the outcome of a collect upload with a toast. Result code "000000" shows a save-success
 * message, while any other code, or a load error, shows a save-failure message.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.bean.CollectAddBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class CollectAddListener implements AbstractWebLoadManager.OnWebLoadListener {

	final HomeCategoryActivityBase activity;
	
	CollectAddListener(HomeCategoryActivityBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void OnStart() {
	}

	@Override
	public final void OnPaserComplete(Object object) {
		CollectAddBean addResp = (CollectAddBean)object;
		// A null parsed bean shows no toast at all.
		if (addResp != null) {
			String code = addResp.getResultCode();
			if (code.equals("000000")) {
				NewToast.makeToast(activity, "保存成功", NewToast.SHOWTIME).show();
			} else {
				NewToast.makeToast(activity, "保存失败", NewToast.SHOWTIME).show();
			}
		}
	}

	@Override
	public final void OnError(String error) {
		NewToast.makeToast(activity, "保存失败", NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnCancel() {
		
	}
	
}
