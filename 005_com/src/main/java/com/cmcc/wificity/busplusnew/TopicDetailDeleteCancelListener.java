/*
 * Dialog button handler that takes no action on click; choosing this button leaves the topic, its
 * comments and the activity's state unchanged.
 */
package com.cmcc.wificity.busplusnew;

import android.content.DialogInterface;

	class TopicDetailDeleteCancelListener implements
			DialogInterface.OnClickListener
	{
		final SmartBusCygcTopicDetailActivity activity;

		TopicDetailDeleteCancelListener(
				SmartBusCygcTopicDetailActivity paramSmartBusCygcTopicDetailActivity)
		{
			this.activity = paramSmartBusCygcTopicDetailActivity;
		}

		@Override
		public void onClick(DialogInterface paramDialogInterface, int paramInt)
		{
		}
	}
