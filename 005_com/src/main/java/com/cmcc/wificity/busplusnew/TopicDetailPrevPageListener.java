/*
 * Steps the comment list back one page. It decrements pagejump_page and requests that page with
 * loadmode 1 only if the result is still positive.
 */
package com.cmcc.wificity.busplusnew;

import android.view.View;

	class TopicDetailPrevPageListener implements View.OnClickListener {
		final SmartBusCygcTopicDetailActivity activity;

		TopicDetailPrevPageListener(
				SmartBusCygcTopicDetailActivity paramSmartBusCygcTopicDetailActivity)
		{
			this.activity = paramSmartBusCygcTopicDetailActivity;
		}

		@Override
		public void onClick(View paramView)
		{
			// The decrement happens even when no load follows; for example page 1 becomes 0 and no
			// request is made.
			this.activity.pagejump_page = -1 + this.activity.pagejump_page;
			if (this.activity.pagejump_page > 0)
			{
				this.activity.loadmode = 1;
				this.activity.getPostData(this.activity.topicid, null,
						this.activity.pagejump_page);
			}
		}
	}
