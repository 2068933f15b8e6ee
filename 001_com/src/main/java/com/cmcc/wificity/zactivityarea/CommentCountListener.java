/*
 * Updates AADetailActivity's two comment-count labels from a parsed CMTBean list. OnStart, OnError
 * and OnCancel do nothing, so a failed load leaves both labels as they were.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.CMTBean;

import java.util.List;

final class CommentCountListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AADetailActivity activity;

	CommentCountListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnPaserComplete(Object object) {
		List resultList = (List) object;
		// Closes the progress dialog even though this listener never opens it.
		AADetailActivity.dismissProgressDialog(this.activity);

		// Only the first bean is read, and the labels change only when its code is "000000" and
		// its total is above zero. For example, a total of 3 gives "查看评论(3)" and "3". A null or
		// empty list or a zero total changes nothing.
		if ((resultList != null) && (resultList.size() > 0)
				&& ("000000".equals(((CMTBean) resultList.get(0))
						.getReturnCode())))
			if (((CMTBean) resultList.get(0)).getTotalResults() > 0) {
				this.activity.seeDiscussText.setText(new StringBuilder("查看评论(")
						.append(((CMTBean) resultList.get(0)).getTotalResults())
						.append(")").toString());
				this.activity.discussCountText.setText(new StringBuilder()
						.append(((CMTBean) resultList.get(0)).getTotalResults())
						.toString());
			}
	}

	@Override
	public void OnError(String error) {
	}

	@Override
	public void OnCancel() {
	}
}
