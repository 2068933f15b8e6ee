package com.cmcc.wificity.busplusnew;

import android.content.DialogInterface;

	/**
	 * Dialog button listener that takes no action of its own when clicked.
	 */
	class SmartBusCygcTopicDetailActivity$17 implements
			DialogInterface.OnClickListener
	{
		final SmartBusCygcTopicDetailActivity activity;

		SmartBusCygcTopicDetailActivity$17(
				SmartBusCygcTopicDetailActivity paramSmartBusCygcTopicDetailActivity)
		{
			this.activity = paramSmartBusCygcTopicDetailActivity;
		}

		@Override
		public void onClick(DialogInterface paramDialogInterface, int paramInt)
		{
		}
	}
