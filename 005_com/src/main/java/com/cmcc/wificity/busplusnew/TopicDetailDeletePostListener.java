/*
 * Handles the server's answer to deleting a comment or a reply on the topic detail screen. A reply
 * of exactly "1" removes the matching entry from the activity's shared commentlist, refreshes
 * comadapter, lowers the number shown in discuss by one and broadcasts CYGC_DELETE_DISSCUSS with
 * the topic id. Any other reply shows a failure toast, and errors and cancels do nothing.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Intent;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;
import com.cmcc.wificity.busplusnew.bean.CygcReplyBean;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.storage.OnWebLoadListener;

import java.util.List;

	class TopicDetailDeletePostListener implements OnWebLoadListener<String> {
		final SmartBusCygcTopicDetailActivity activity;
		/**
		 * A value of 1 deletes a top-level comment and 2 deletes a reply; with any other value a
		 * "1" reply changes nothing.
		 */
		private final int flag;
		private final String postid;

		TopicDetailDeletePostListener(
				SmartBusCygcTopicDetailActivity paramSmartBusCygcTopicDetailActivity,
				int paramInt, String paramString)
		{
			this.activity = paramSmartBusCygcTopicDetailActivity;
			this.flag = paramInt;
			this.postid = paramString;
		}

		@Override
		public void OnCancel()
		{
		}

		@Override
		public void OnError(String paramT)
		{
		}

		// flag 1 deletes a comment, flag 2 deletes a reply
		@Override
		public void OnPaserComplete(String paramT)
		{
			int i = 0;
			// A null reply or any text other than "1" goes to the failure toast.
			if ("1".equals(paramT))
			{
				Intent intent;
				if (this.flag == 1)
				{
					for (; i < this.activity.commentlist.size(); i++)
					{
						CygcCommentBean deletepostbean = this.activity.commentlist.get(i);
						if (this.postid.equals(deletepostbean.getPostid()))
						{
							// The loop breaks right after the removal, so iteration never
							// continues over the list it just changed.
							this.activity.commentlist.remove(deletepostbean);
							this.activity.comadapter.notifyDataSetChanged();
							break;
						}
					}
					// The count is lowered whether or not a match was found; for example "5"
					// becomes "4". parseInt throws if the view holds non-numeric text.
					this.activity.discuss.setText(new StringBuilder(String.valueOf(-1 + Integer.parseInt(this.activity.discuss.getText().toString()))).toString());
					intent = new Intent(Tools.CYGC_DELETE_DISSCUSS);
					intent.putExtra("topicid", this.activity.topicid);
					intent.putExtra("postid", this.postid);
					// The comment-delete broadcast carries both topicid and postid, while the
					// reply-delete broadcast below carries only topicid.
					this.activity.getActivity().sendBroadcast(intent);
					return;
				}
				if (this.flag == 2)
				{
					CygcReplyBean deletebean;
					// Every comment's reply list is scanned. The break ends only the inner scan,
					// so the outer loop goes on checking later comments.
					for (int j = 0; j < this.activity.commentlist.size(); j++)
					{
						List<CygcReplyBean> replylist = this.activity.commentlist.get(j).getReplylist();
						int k = 0;
						while (k < replylist.size())
						{
							deletebean = replylist.get(k);
							if (this.postid.equals(deletebean.getPostid()))
							{
								replylist.remove(deletebean);
								this.activity.comadapter.notifyDataSetChanged();
								break;
							}
							k++;
						}
					}
					this.activity.discuss.setText(new StringBuilder(String.valueOf(-1 + Integer.parseInt(this.activity.discuss.getText().toString()))).toString());
					intent = new Intent(Tools.CYGC_DELETE_DISSCUSS);
					intent.putExtra("topicid", this.activity.topicid);
					this.activity.getActivity().sendBroadcast(intent);
					return;
				}
			}
			else
			{
				this.activity.showToast("删除失败");
			}
		}

		@Override
		public void OnStart()
		{
		}
	}
