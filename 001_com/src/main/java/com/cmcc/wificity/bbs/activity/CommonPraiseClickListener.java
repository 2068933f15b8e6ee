package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class CommonPraiseClickListener implements View.OnClickListener {
	final BBSCommonDetailActivity activity;

	CommonPraiseClickListener(BBSCommonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Type 1 targets the topic itself; comments use type 0.
		if (activity.post.isPraiseFlag()) {
			BBSCommonDetailActivity.cancelPraise(activity, 1, activity.post.getTopicId(),
					activity.praiseText);
		} else {
			BBSCommonDetailActivity.praise(activity, 1, activity.post.getTopicId(),
					activity.praiseText);
		}
	}
}
