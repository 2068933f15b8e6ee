package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.bean.ActivityDetailBean;

/**
 * Passes the parsed bean to handleSignupFlag after dismissing the progress dialog. A null bean is
 * passed unchanged.
 * Errors also show a network toast.
 */
final class ActivityDetailListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AADetailActivity activity;

	ActivityDetailListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
		AADetailActivity.showProgressDialog(this.activity);
	}

	@Override
	public void OnPaserComplete(Object object) {
		ActivityDetailBean bean = (ActivityDetailBean) object;
		AADetailActivity.dismissProgressDialog(this.activity);
		this.activity.handleSignupFlag(bean);
	}

	@Override
	public void OnError(String error) {
		AADetailActivity.dismissProgressDialog(this.activity);
		NewToast.makeToast(this.activity.activityContext, "网络异常", NewToast.SHOWTIME).show();
	}

	@Override
	public void OnCancel() {
		AADetailActivity.dismissProgressDialog(this.activity);
	}
}
