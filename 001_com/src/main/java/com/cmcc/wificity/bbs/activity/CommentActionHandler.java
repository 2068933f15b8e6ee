/*
 * Applies the UI effect of finished praise and favorite requests to views of
 * BBSVoteDetailActivity. Message.what picks the action: 1 and -1 mean a praise was added or
 * removed, 2 and 3 mean a favorite was added or removed, and msg.obj carries the TextView to
 * restyle. For praise messages the Bundle's "flag" separates two cases: flag 0 is a comment
 * praise, matched by "postid" in activity.comments, and any other flag is a praise of the post,
 * which only sets activity.isPraisedByUser. Favorite messages set activity.isFavorited and swap
 * the icon and label text.
 */
package com.cmcc.wificity.bbs.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.CommentBean;

/**
 * 
 * 帖子投票详情页面赞和收藏状态更新处理逻辑。
 *
 */
final class CommentActionHandler extends Handler {

	/**
	 * 所属Activity实例对象。
	 */
	final BBSVoteDetailActivity activity;
	
	/**
	 * 默认构造函数。
	 * 
	 * @param _activity 所属Activity实例对象。
	 */
	CommentActionHandler(BBSVoteDetailActivity _activity) {
		
		this.activity = _activity;
		
	}
	
	/**
	 * Each branch casts msg.obj to TextView, so every message sent here must carry the target
	 * view; what values other than 1, -1, 2 and 3 are ignored.
	 */
	@Override
	public final void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		int what = msg.what;
		if(what == 1) {
			
			TextView v = (TextView)msg.obj;
			Bundle b = msg.getData();
			if(b != null) {
				
				// A Bundle without a "flag" key reads as 0, which is then handled as a comment
				// praise.
				int flag = b.getInt("flag");
				if(flag == 0) {
					String postid = b.getString("postid");
					if(!TextUtils.isEmpty(postid)) {
						// Linear search by postid that changes only the first matching comment. If
						// none matches, the count and text stay as they are, but the icon below
						// still switches. Example: a count of 5 becomes 6 and the view shows "6赞".
						for (int i = 0; i < activity.comments.size(); i++) {
							if(postid.equals(activity.comments.get(i).getPostid())) {
								activity.comments.get(i).setPraised(true);
								int n = activity.comments.get(i).getPraiseCount() + 1;
								activity.comments.get(i).setPraiseCount(n);
								v.setText(activity.comments.get(i).getPraiseCount()+"赞");
								break;
							}
						}
					}
				} else{
					activity.isPraisedByUser = true;
				}
				
			}
			
			Drawable d = activity.getResources().getDrawable(R.drawable.icon_bbs_zan_checked);
			// setCompoundDrawables draws the drawable at its current bounds, so the bounds are set
			// to the intrinsic size first; without them the icon would have zero size.
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			v.setCompoundDrawables(d, null, null, null);

		} else if(what == -1) {
				
			TextView v = (TextView)msg.obj;
			Bundle b = msg.getData();
			if(b != null) {
				int flag = b.getInt("flag");
				if(flag == 0) {
					String postid = b.getString("postid");
					if(!TextUtils.isEmpty(postid)) {
						for (int i = 0; i < activity.comments.size(); i++) {
							if(postid.equals(activity.comments.get(i).getPostid())) {
								activity.comments.get(i).setPraised(false);
								// Reverse of the praise branch: a count of 6 becomes 5 and the
								// view shows "5赞".
								int n = activity.comments.get(i).getPraiseCount() - 1;
								activity.comments.get(i).setPraiseCount(n);
								v.setText(activity.comments.get(i).getPraiseCount()+"赞");
								break;
							}
						}
					}
				} else{
					activity.isPraisedByUser = false;
				}
			}
			Drawable d = activity.getResources().getDrawable(R.drawable.icon_bbs_zan);
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			v.setCompoundDrawables(d, null, null, null);
			
		} else if(what == 2) {
			
			TextView v = (TextView)msg.obj;
			Drawable d = activity.getResources().getDrawable(R.drawable.icon_bbs_collection_checked);
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			v.setCompoundDrawables(d, null, null, null);
			// The favorited label set here is replaced by the plain "收藏" label when what is 3.
			v.setText("已收藏");
			activity.isFavorited = true;
			
		} else if(what == 3) {
			
			TextView v = (TextView)msg.obj;
			Drawable d = activity.getResources().getDrawable(R.drawable.icon_bbs_collection);
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			v.setCompoundDrawables(d, null, null, null);
			v.setText("收藏");
			activity.isFavorited = false;
			
		}
		
	}
	
}
