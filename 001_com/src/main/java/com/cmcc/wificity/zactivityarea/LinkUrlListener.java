package com.cmcc.wificity.zactivityarea;

import android.view.View;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.ActivityDetailUrlBean;
import com.cylalix.wicity.core.StringUtil;

/**
 * Shows or hides AADetailActivity's detail row based on a fetched link bean, and a shown row gets
 * a LinkClickListener. Start, error and cancel do nothing, so the row keeps its earlier state if
 * the load fails.
 */
final class LinkUrlListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AADetailActivity activity;

	LinkUrlListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnPaserComplete(Object object) {
		final ActivityDetailUrlBean detailUrlBean = (ActivityDetailUrlBean) object;

		// The row is shown only for a non-null bean with code "000000" and a link that is not
		// blank. Every other case sets it to GONE.
		if ((detailUrlBean != null)
				&& ("000000".equals(detailUrlBean.getReturnCode()))
				&& (!StringUtil.isNullOrWhitespaces(detailUrlBean
						.getAndroidLink()))) {
			this.activity.gotoDetailLayout.setVisibility(View.VISIBLE);
			this.activity.gotoDetailLayout
					.setOnClickListener(new LinkClickListener(this,
							detailUrlBean));
		} else
			this.activity.gotoDetailLayout.setVisibility(View.GONE);
	}

	@Override
	public void OnError(String error) {
	}

	@Override
	public void OnCancel() {
	}
}
