package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.bean.ActivityDetailBean;

final class ActivityDetailLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AADetailActivity activity;

	ActivityDetailLoadListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		AADetailActivity.hideLoading(this.activity);
	}

	@Override
	public final void OnError(String message) {
		AADetailActivity.hideLoading(this.activity);
		NewToast.makeToast(this.activity.context, "", 3000).show();
	}

	@Override
	public final void OnPaserComplete(Object result) {
		ActivityDetailBean activityDetailBean = (ActivityDetailBean) result;
		AADetailActivity.hideLoading(this.activity);
		this.activity.bindDetailInfo(activityDetailBean);
	}

	@Override
	public final void OnStart() {
		AADetailActivity.showLoading(this.activity);
	}
}
