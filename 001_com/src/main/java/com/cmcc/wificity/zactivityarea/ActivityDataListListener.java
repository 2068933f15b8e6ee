package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

/**
 * Same flow as ActivityListListener. showProgressDialog runs on start and dismissProgressDialog on every outcome,
 * and a null list is passed on to showCommentList unchanged.
 */
final class ActivityDataListListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AADetailActivity activity;

	ActivityDataListListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
		AADetailActivity.showProgressDialog(this.activity);
	}

	@Override
	public void OnPaserComplete(Object object) {
		List dataList = (List) object;
		AADetailActivity.dismissProgressDialog(this.activity);
		this.activity.showCommentList(dataList);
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
