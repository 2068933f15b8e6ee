/*
 * Network callback for an add-praise request. When the server returns "1", it posts a what = 1
 * message to activity.voteHandler carrying the target view, the post id and the flag. The handler
 * then shows the praised icon and, for flag 0, raises that comment's count; for other flags it
 * marks the post as praised.
 */
package com.cmcc.wificity.bbs.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.cmcc.wificity.bbs.net.RequestHelper;

/**
 * 添加赞回调接口。
 *
 */
final class PraiseUpCallback implements RequestHelper.RequestCallback {

	/**
	 * 操作的标志位。
	 */
	private final int flag;
	
	/**
	 * 所属Activity实例对象。 
	 */
	final BBSVoteDetailActivity activity;
	
	/**
	 * 操作的目标视图对象。
	 */
	private final TextView view;
	
	/**
	 * 帖子id。
	 */
	private final String postId;
	
	/**
	 * 默认的构造函数。
	 * 
	 * @param _activity BBSVoteDetailActivity实例对象。
	 * @param _view 目标视图对象。
	 * @param _postId 帖子id。
	 * @param _flag 选择标志。
	 */
	PraiseUpCallback(BBSVoteDetailActivity _activity, TextView _view, String _postId, int _flag) {
		
		this.activity = _activity;
		this.view = _view;
		this.postId = _postId;
		this.flag = _flag;
		
	}

	@Override
	public final void onStart() {
		
	}

	/**
	 * The result is cast to String; only the exact text "1" triggers the message, and postId
	 * matters to the handler only when flag is 0.
	 */
	@Override
	public final void onSuccess(Object result) {
		
		String s = (String)result;
		if("1".equals(s)) {
			Message msg = new Message();
			msg.what = 1;
			msg.obj = view;
			Bundle b = new Bundle();
			b.putString("postid", postId);
			b.putInt("flag", flag);
			msg.setData(b);
			activity.voteHandler.sendMessage(msg);
		}
		
	}

	/**
	 * Failures send no message, so the view keeps its unpraised look.
	 */
	@Override
	public final void onFailure(String message) {
		

	}

	@Override
	public final void onFinish() {
		

	}

}
