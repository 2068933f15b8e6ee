/*
 * Keeps praise state in step with server results. For flag 0 it updates the matching comment in
 * commentlist, setting both its praised mark and its count, and writes the new count into the
 * passed TextView. For any other flag it only sets the activity's isPraise. In both cases the
 * thumb icon on that TextView is swapped.
 */
package com.cmcc.wificity.busplusnew;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;

	/**
	 * Applies praise results on the thread this handler was created on. TopicDetailPraiseListener posts what 1 (praise
	 * added) and TopicDetailCancelPraiseListener posts what -1 (removed). msg.obj must be the TextView that shows the count
	 * and the icon.
	 */
	class TopicDetailPraiseHandler extends Handler {
		final SmartBusCygcTopicDetailActivity activity;

		TopicDetailPraiseHandler(
				SmartBusCygcTopicDetailActivity paramSmartBusCygcTopicDetailActivity)
		{
			this.activity = paramSmartBusCygcTopicDetailActivity;
		}

		// what == 1: praise added, what == -1: praise removed
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// A message whose what is neither 1 nor -1 is ignored after the base call.
			if (msg.what == 1)
			{
				TextView tv = (TextView)msg.obj;
				Bundle data = msg.getData();

				if (data != null)
				{
					// Flag 0 marks praise on a comment. A missing key also reads as 0, because
					// getInt returns 0 by default.
					int flag = data.getInt("flag");
					if (flag == 0)
					{
						String postid = data.getString("postid");
						// An empty or null postid skips the list update, but the icon below is
						// still changed.
						if (!TextUtils.isEmpty(postid))
						{
							int i = 0;
							// Only the first comment with a matching postid is updated; for
							// example a count of 3 becomes 4 and the view shows "4".
							for (int j; i < this.activity.commentlist.size(); i = j)
							{
								if (postid.equals(this.activity.commentlist.get(i).getPostid()))
								{
									this.activity.commentlist.get(i).setPraised(true);
									this.activity.commentlist.get(i).setPraiseCount(1 + this.activity.commentlist.get(i).getPraiseCount());
									tv.setText(new StringBuilder(String.valueOf(this.activity.commentlist.get(i).getPraiseCount())).toString());
									break;
								}
								j = i + 1;
							}
						}
					}
					else
					{
						this.activity.isPraise = true;
					}
				}
				Drawable drawable = this.activity.getResources().getDrawable(R.drawable.cygc_detail_zan_up);
				// setCompoundDrawables draws with the bounds it is given, so they are set to the
				// intrinsic size first.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				tv.setCompoundDrawables(drawable, null, null, null);

			}
			else if (msg.what == -1)
			{
				TextView tv = (TextView)msg.obj;
				Bundle data = msg.getData();
				if (data != null)
				{
					int flag = data.getInt("flag");
					if (flag == 0)
					{
						String postid = data.getString("postid");
						if (!TextUtils.isEmpty(postid))
						{
							int i = 0;
							for (int j; i < this.activity.commentlist.size(); i = j)
							{
								if (postid.equals(this.activity.commentlist.get(i).getPostid()))
								{
									this.activity.commentlist.get(i).setPraised(false);
									// The count is lowered with no lower bound; for example 4
									// becomes 3 and the view shows "3".
									this.activity.commentlist.get(i).setPraiseCount(-1 + this.activity.commentlist.get(i).getPraiseCount());
									tv.setText(new StringBuilder(String.valueOf(this.activity.commentlist.get(i).getPraiseCount())).toString());
									break;
								}
								j = i + 1;
							}
						}
					}
					else
					{
						// For the topic itself only the flag is cleared, and the text in tv is
						// left as it was.
						this.activity.isPraise = false;
					}
				}
				Drawable drawable = this.activity.getResources().getDrawable(R.drawable.cygc_detail_zan_down);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				tv.setCompoundDrawables(drawable, null, null, null);
			}
		}
	}
