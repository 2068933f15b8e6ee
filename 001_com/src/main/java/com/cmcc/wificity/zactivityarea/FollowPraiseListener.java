/*
 * Handles the reply to a follow or praise request; operType is fixed when the listener is built.
 * Type "1" writes the new follow count to a label and "2" only shows a toast. Each outcome closes
 * the progress dialog that OnStart opened, and a non-negative count sets
 * AAMainActivity.isAANeedLoad.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.bean.AAOperBean;

final class FollowPraiseListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AADetailActivity activity;
	/**
	 * Request type; only "1" and "2" have their own branches.
	 */
	private final String operType;

	FollowPraiseListener(AADetailActivity activity, String operType) {
		this.activity = activity;
		this.operType = operType;
	}

	@Override
	public void OnStart() {
		AADetailActivity.showProgressDialog(this.activity);
	}

	@Override
	public void OnPaserComplete(Object object) {
		AAOperBean bean = (AAOperBean) object;
		AADetailActivity.dismissProgressDialog(this.activity);

		if (bean != null) {
			if ("000000".equals(bean.getReturnCode())) {
				// A negative count with a success code skips the per-type update and the reload
				// flag, and shows a generic toast. For example, a count of 5 with operType "1"
				// sets the label to "5".
				if (bean.getBhvCount() >= 0) {
					if ("1".equals(this.operType)) {
						this.activity.attentionText.setText(new StringBuilder(
								String.valueOf(bean.getBhvCount())).toString());
						NewToast.makeToast(this.activity.activityContext,
								"关注成功", NewToast.SHOWTIME).show();
					} else if ("2".equals(this.operType)) {
						NewToast.makeToast(this.activity.activityContext,
								"赞成功", NewToast.SHOWTIME).show();
					}
					// Also set for any other operType, as long as the count is not negative.
					AAMainActivity.isAANeedLoad = true;
				} else {
					NewToast.makeToast(this.activity.activityContext, "操作成功",
							NewToast.SHOWTIME).show();
				}
			} else {
				// With a non-success code, the server's own error message is shown.
				NewToast.makeToast(this.activity.activityContext,
						bean.getErrorMsg(), NewToast.SHOWTIME).show();
			}
		} else {
			NewToast.makeToast(this.activity.activityContext, "服务器异常", NewToast.SHOWTIME)
					.show();
		}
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
