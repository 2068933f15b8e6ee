package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class PraiseClickListener3 implements View.OnClickListener {
	final BBSCommonDetailActivity activity;

	PraiseClickListener3(BBSCommonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Type 1 targets the topic itself; comments use type 0.
		if (activity.praised) {
			activity.cancelPraise(1, activity.topicBean.getTopicId(),
					activity.praiseText);
		} else {
			activity.praise(1, activity.topicBean.getTopicId(),
					activity.praiseText);
		}
	}
}
