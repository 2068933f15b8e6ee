/*
 * Relays the stages of the details-page web load to the activity. The progress indicator is shown
 * on start and dismissed on cancel, on error or when parsing completes, and only a non-null parsed
 * bean is passed on to showDetails.
 */
package com.cmcc.wificity.zufangmaifang;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zufangmaifang.bean.ZufangDetailsBean;

/**
 * 详情页面加载监听
 * 
 */
final class DetailsLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final ZufangDetailsActivity activity;
	
	DetailsLoadListener(ZufangDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		activity.dismissProgress();
	}

	@Override
	public final void OnError(String message) {
		activity.dismissProgress();
	}

	@Override
	public final void OnPaserComplete(Object result) {
		// A null result casts without error and simply skips showDetails.
		ZufangDetailsBean detailsbean = (ZufangDetailsBean) result;
		activity.dismissProgress();
		if (detailsbean != null) {
			ZufangDetailsActivity.showDetails(activity, detailsbean);
		}
	}

	@Override
	public final void OnStart() {
		activity.showProgress();
	}
}
