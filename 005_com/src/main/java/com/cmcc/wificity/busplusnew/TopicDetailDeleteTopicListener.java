/*
 * Drives the progress dialog and the outcome of a topic deletion request. OnStart shows "正在删除" and
 * every other callback dismisses it. A reply of "1" broadcasts CYGC_DELETE_TOPIC and finishes the
 * activity; any other reply shows a failure toast.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Intent;

import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.storage.OnWebLoadListener;

	class TopicDetailDeleteTopicListener implements OnWebLoadListener<String> {
		final SmartBusCygcTopicDetailActivity activity;
		private final String topicId;

		TopicDetailDeleteTopicListener(
				SmartBusCygcTopicDetailActivity paramSmartBusCygcTopicDetailActivity,
				String paramString)
		{
			this.activity = paramSmartBusCygcTopicDetailActivity;
			this.topicId = paramString;
		}

		@Override
		public void OnCancel()
		{
			this.activity.dismissDialog();
		}

		@Override
		public void OnError(String paramT)
		{
			this.activity.dismissDialog();
			// A null error text closes the dialog without showing a toast.
			if (paramT != null)
			{
				this.activity.showToast(paramT);
			}
		}

		@Override
		public void OnPaserComplete(String paramT)
		{
			this.activity.dismissDialog();
			if ("1".equals(paramT))
			{
				this.activity.showToast("删除成功");
				Intent intent = new Intent(Tools.CYGC_DELETE_TOPIC);
				// The id sent is the one given at construction, not read again from the activity.
				intent.putExtra("topicid", this.topicId);
				this.activity.getActivity().sendBroadcast(intent);
				this.activity.finish();
			}
			else
			{
				this.activity.showToast("删除失败");
			}
		}

		@Override
		public void OnStart()
		{
			this.activity.getDialog("正在删除");
		}
	}
