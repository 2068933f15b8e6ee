/*
 * Handles the server's answer to posting a comment or a reply. On retcode "000" or "002" the new
 * comment from the response goes either into the reply list of the comment it answers, when
 * activity.flag is nonzero, or onto the end of commentlist when there is no next page. Either way
 * the list is then scrolled to it 500 ms later. Both codes also reset the activity's reply state,
 * clear the editor and the picked images, and may broadcast CYGC_INSERT_DISSCUSS; "004" and other
 * codes only show a toast.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Intent;
import android.os.Handler;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;
import com.cmcc.wificity.busplusnew.bean.CygcPostReplyBean;
import com.cmcc.wificity.busplusnew.bean.CygcReplyBean;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.storage.OnWebLoadListener;

import java.util.List;

	class TopicDetailReplyListener implements
			OnWebLoadListener<CygcPostReplyBean> {
		final SmartBusCygcTopicDetailActivity activity;
		/**
		 * The post being answered, matched against commentlist postids when activity.flag is
		 * nonzero.
		 */
		private final String postid;
		/**
		 * When this is "1", a successful send broadcasts CYGC_INSERT_DISSCUSS with topicid and
		 * posttext.
		 */
		private final String istopicpost;
		private final String posttext;

		TopicDetailReplyListener(
				SmartBusCygcTopicDetailActivity paramSmartBusCygcTopicDetailActivity,
				String paramString1, String paramString2, String paramString3)
		{
			this.activity = paramSmartBusCygcTopicDetailActivity;
			this.postid = paramString1;
			this.istopicpost = paramString2;
			this.posttext = paramString3;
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
		}

		@Override
		public void OnPaserComplete(CygcPostReplyBean paramT)
		{
			this.activity.dismissDialog();
			// Starts empty, so a null response falls through to the generic failure toast.
			String retcode = "";
			if (paramT != null)
			{
				retcode = paramT.getRetcode();
				CygcCommentBean cbean = paramT.getCbean();
				if (cbean != null)
				{
					if ((this.activity.commentlist != null)
							&& (this.activity.commentlist.size() > 0))
					{
						// The floor number is set before the retcode check. For example, if the
						// last loaded comment is floor 31 the new one gets 32; with an empty list
						// on page 3 it gets (3-1)*15 = 30.
						cbean.setIn_whatfloor(1 + this.activity.commentlist.get(this.activity.commentlist.size() - 1).getIn_whatfloor());
					}
					else
					{
						cbean.setIn_whatfloor((this.activity.page - 1) * 15);
					}
					if (("000".equals(retcode)) || ("002".equals(retcode)))
					{
						int i = 1 + Integer
								.parseInt(this.activity.discuss.getText().toString());

						this.activity.discuss.setText(new StringBuilder(String.valueOf(i))
								.toString());
						// activity.flag is the reply mode set when the user picks a comment to
						// answer; 0 means a new top-level comment.
						if (this.activity.flag != 0)
						{
							// Reply to a comment: append it to that comment's reply list
							int j = 0;
							for (int k; j < this.activity.commentlist.size(); j = k)
							{
								CygcCommentBean bean = this.activity.commentlist.get(j);

								if (this.postid.equals(bean.getPostid()))
								{
									// Expands that comment's replies so the added one shows, and
									// only the first matching comment receives it.
									bean.setShowAllReply(true);
									List<CygcReplyBean> reply = bean.getReplylist();
									CygcReplyBean replybean = new CygcReplyBean();
									replybean.setContent(cbean.getContent());
									replybean.setDate(cbean.getDate());
									replybean.setPostid(cbean.getPostid());
									replybean.setUserid(cbean.getUserid());
									replybean.setUsername(cbean.getUsername());
									reply.add(replybean);
									this.activity.comadapter.notifyDataSetChanged();
									// The scroll is posted with a 500 ms delay on a Handler for
									// the current thread's looper, after the adapter has already
									// been notified.
									new Handler().postDelayed(new TopicDetailReplyRefreshTask(this, j), 500L);
									break;
								}
								k = j + 1;
							}
						}
						else if (!this.activity.hasnextpage)
						{
							// When hasnextpage is true nothing is added here, and only the number
							// shown in discuss has gone up.
							this.activity.commentlist.add(cbean);
							this.activity.comadapter.notifyDataSetChanged();
							new Handler().postDelayed(new TopicDetailReplyScrollTask(this), 500L);
						}
					}
				}
			}
			// The soft keyboard is hidden for every outcome, including a null response.
			this.activity.imm.hideSoftInputFromWindow(this.activity.editext.getWindowToken(), 0);
			if ("000".equals(retcode))
			{
				if ("1".equals(this.istopicpost))
				{
					Intent intent = new Intent(Tools.CYGC_INSERT_DISSCUSS);

					intent.putExtra("topicid",this.activity.topicid);
					intent.putExtra("content", this.posttext);
					this.activity.getActivity().sendBroadcast(intent);
				}
				// Clears the reply mode, so the next send is a top-level comment again; lastreply
				// records the time of this send.
				this.activity.reply_content = "";
				this.activity.flag = 0;
				this.activity.temp_postid = "";
				this.activity.replyPostId = "";
				this.activity.lastreply = System.currentTimeMillis();
				this.activity.showToast("回复成功！");
				this.activity.editext.setText("");
				this.activity.editext.setTag("0");
				// Dropping adapter and clearing datalist discards the images picked for this
				// reply.
				this.activity.adapter = null;
				this.activity.datalist.clear();
				this.activity.hideBottomView();
			}
			else if ("002".equals(retcode))
			{
				// "002" takes exactly the same steps as "000", both here and in the list update
				// above.
				if ("1".equals(this.istopicpost))
				{
					Intent intent = new Intent(Tools.CYGC_INSERT_DISSCUSS);
					intent.putExtra("topicid", this.activity.topicid);
					intent.putExtra("content", this.posttext);
					this.activity.getActivity().sendBroadcast(intent);
				}
				this.activity.reply_content = "";
				this.activity.flag = 0;
				this.activity.temp_postid = "";
				this.activity.replyPostId = "";
				this.activity.lastreply = System.currentTimeMillis();
				this.activity.showToast("回复成功！");
				this.activity.editext.setText("");
				this.activity.editext.setTag("0");
				this.activity.adapter = null;
				this.activity.datalist.clear();
				this.activity.hideBottomView();
			}
			else if ("004".equals(retcode))
			{
				this.activity.showToast("你已被禁言，待解禁后在试吧.");
			}
			else
			{
				this.activity.showToast("回复失败，大人稍后再试吧！");
			}
		}

		@Override
		public void OnStart()
		{
			this.activity.getDialog("正在提交回复..");
		}
	}
