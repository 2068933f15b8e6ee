/*
 * Relays the stages of a RankLoadManager request to its RankView: progress shows on start and
 * hides on cancel, error or completion. Parsed rows go to showResult together with this request's
 * dateCount.
 */
package com.cmcc.wificity.violation.rank;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

/**
 * 
 * 网络请求监听
 *
 */
final class RankLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final RankView view;
	private final String dateCount;
	
	RankLoadListener(RankView view2, String mDateCount) {
		view=view2;
		dateCount=mDateCount;
	}

	@Override
	public final void OnCancel() {
		view.hideProgress();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void OnPaserComplete(Object obj) {
		// The object is what parseRankList returned, so it may be null, and showResult treats null
		// like an empty list.
		List<RankListItemBean> resultList = (List<RankListItemBean>) obj;
		view.hideProgress();
		view.showResult( resultList , dateCount );
	}
	
	@Override
	public final void OnError(String errorMsg) {
		view.hideProgress();
		// Concatenating with an empty string means a null message shows as the text null.
		NewToast.makeToast(view.context, ""+ errorMsg, NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnStart() {
		view.showProgress();
	}
}
