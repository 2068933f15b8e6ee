/*
 * Opens the profile of the vote post's author when the avatar is tapped. It reads postKey and the
 * post from the activity of the VoteDetailJumpCallback that installed it.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.util.LoginSession;

/**
 * 点击帖主头像的事件监听器。 
 *
 */
final class VoteJumpAuthorClickListener implements View.OnClickListener {

	/**
	 * 所属回调实例对象。 
	 */
	final VoteDetailJumpCallback callback;
	
	/**
	 * 默认的构造函数。
	 * 
	 * @param _callback VoteDetailJumpCallback实例。
	 */
	VoteJumpAuthorClickListener(VoteDetailJumpCallback _callback) {
		
		this.callback = _callback;
		
	}
	
	/**
	 * The logged-in user's own id opens BBSUserActivity with no extras. Any other author opens
	 * BBSOtherUserActivity with "userid" and "username" extras read at click time.
	 */
	@Override
	public final void onClick(View v) {
		
		String userId = LoginSession.getInstance(callback.activity).getUserId();
		if(userId.equals(callback.activity.postKey)) {
			Intent j = new Intent(callback.activity,BBSUserActivity.class);
			callback.activity.startActivity(j);
		} else{
			Intent j = new Intent(callback.activity,BBSOtherUserActivity.class);
			j.putExtra("userid", callback.activity.postKey);
			j.putExtra("username", callback.activity.post.getNickname());
			callback.activity.startActivity(j);
		}
		
	}
	
}
