/*
 * Callback for the add-praise request. Only a reply of exactly "1" leads to a message; errors,
 * cancels, starts and any other reply do nothing.
 */
package com.cmcc.wificity.busplusnew;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.cmcc.wificity.core.storage.OnWebLoadListener;

	class TopicDetailPraiseListener implements OnWebLoadListener<String> {
		final SmartBusCygcTopicDetailActivity activity;
		private final TextView tv;
		private final String postid;
		/**
		 * Flag 0 means praise on a comment, which TopicDetailPraiseHandler finds by postid. Any
		 * other value means praise on the topic itself and sets isPraise.
		 */
		private final int flag;

		TopicDetailPraiseListener(
				SmartBusCygcTopicDetailActivity paramSmartBusCygcTopicDetailActivity,
				TextView paramTextView, String paramString, int paramInt)
		{
			this.activity = paramSmartBusCygcTopicDetailActivity;
			this.tv = paramTextView;
			this.postid = paramString;
			this.flag = paramInt;
		}

		@Override
		public void OnCancel()
		{
		}

		@Override
		public void OnError(String paramT)
		{
		}

		@Override
		public void OnPaserComplete(String paramT)
		{
			if ("1".equals(paramT))
			{
				// Goes through doPraiseHandler as what 1. postid and flag travel in the data
				// bundle and the TextView in obj, which is the layout TopicDetailPraiseHandler expects.
				Message msg = new Message();
				msg.what = 1;
				msg.obj = this.tv;
				Bundle bundle = new Bundle();
				bundle.putString("postid", this.postid);
				bundle.putInt("flag", this.flag);
				msg.setData(bundle);
				this.activity.doPraiseHandler.sendMessage(msg);
			}
		}

		@Override
		public void OnStart()
		{
		}
	}
