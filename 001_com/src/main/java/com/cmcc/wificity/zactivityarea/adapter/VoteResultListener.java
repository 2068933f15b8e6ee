/*
 * Handles the request lifecycle of a like sent from one VoteAdapter row, showing the adapter's
 * progress dialog on start and dismissing it on parse, error and cancel. A VoteBean with code
 * 000000 pushes the returned count to the adapter's callback for this row's position, clears
 * AADetailActivity.isListLoaded and toasts the item name followed by the success text. Any other
 * code toasts the server's error message, a null result toasts a data error, and a network failure
 * toasts a network error.
 */
package com.cmcc.wificity.zactivityarea.adapter;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.AADetailActivity;
import com.cmcc.wificity.zactivityarea.bean.VoteBean;

/**
 * 点赞
 */
final class VoteResultListener implements AbstractWebLoadManager.OnWebLoadListener {
	final VoteAdapter owner;
	
	private final String itemName;
	/**
	 * 点赞后，服务器返回成功后，刷新某一个item
	 */
	private final int position;

	VoteResultListener(VoteAdapter voteAdapter, int position, String name) {
		this.owner=voteAdapter;
		this.position=position;
		itemName = name;
	}

	@Override
	public void OnStart() {
		VoteAdapter.showProgressDialog(owner);
	}

	@Override
	public void OnPaserComplete(Object result) {

		VoteAdapter.dismissProgressDialog(owner);
		VoteBean ret = (VoteBean) result;
		if (ret == null) {
			NewToast.makeToast(owner.context, "数据异常", NewToast.SHOWTIME).show();
		} else if ("000000".equals(ret.getReturnCode())) {
			//更新点赞个数
			owner.callback.updateVoteCount(position, ret.getVoteCount());
			
			AADetailActivity.isListLoaded = false;// 数据需要刷新
			NewToast.makeToast(owner.context, (itemName + "成功"), NewToast.SHOWTIME).show();
		} else if ("100001".equals(ret.getReturnCode())) {
			// Code 100001 and every other failure code are shown the same way. Appending "" makes
			// a null message print as the text "null" instead of throwing.
			NewToast.makeToast(owner.context, ret.getErrorMsg() + "", NewToast.SHOWTIME).show();
		} else {
			NewToast.makeToast(owner.context, ret.getErrorMsg() + "", NewToast.SHOWTIME).show();
		}

	}

	@Override
	public void OnError(String actName) {
		VoteAdapter.dismissProgressDialog(owner);
		NewToast.makeToast(owner.context, "网络异常", NewToast.SHOWTIME).show();

	}

	@Override
	public void OnCancel() {
		VoteAdapter.dismissProgressDialog(owner);
	}
}
