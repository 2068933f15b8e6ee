/*
 * Toggles the checked state of one message row, keeps the fragment's select-all box consistent
 * with the whole list, then redraws through the adapter.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;

import com.cmcc.wificity.bbs.bean.PrivateMsgBean;

/**
 * 多选框点击监听器
 */
 final class CheckItemClickListener implements View.OnClickListener {

	 final PrivateMsgFragment.PrivateMsgAdapter adapter;
	private final PrivateMsgBean message;
	CheckItemClickListener(PrivateMsgFragment.PrivateMsgAdapter adapter,PrivateMsgBean message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		if (!message.isCheck()) {
			message.setCheck(true);
			// Select-all is ticked only when this check completes the set, e.g. checking the last
			// unchecked row of 3; unchecking any row always clears it.
			boolean allSet = true;
			for (int i = 0; i < adapter.owner.messages.size(); i++) {
				if (!adapter.owner.messages.get(i).isCheck()) {
					allSet = false;
				}
			}
			if (allSet) {
				adapter.owner.selectAllBox.setChecked(true);
			}
		} else {
			message.setCheck(false);
			adapter.owner.selectAllBox.setChecked(false);
		}
		adapter.notifyDataSetChanged();
	}
}
