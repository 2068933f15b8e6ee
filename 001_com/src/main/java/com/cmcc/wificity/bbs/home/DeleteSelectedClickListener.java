/*
 * Collects the ids of all checked messages into a comma-separated string and asks the fragment to
 * delete them, or shows a toast when nothing is checked.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;
import android.widget.Toast;

/**
 * 删除选中按钮监听器
 */
 final class DeleteSelectedClickListener implements View.OnClickListener {
	final PrivateMsgFragment fragment;
	DeleteSelectedClickListener(PrivateMsgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < fragment.messages.size(); i++) {
			if (fragment.messages.get(i).isCheck()) {
				sb.append(fragment.messages.get(i).getPrivmsgsId());
				sb.append(",");
			}
		}
		if (sb.length() > 0) {
			// Drops the trailing comma, e.g. ids 3 and 7 build "3,7," and send "3,7".
			String selectedIds = sb.toString().substring(0, sb.length() - 1);
			fragment.deleteMessages(selectedIds);
		} else {
			Toast.makeText(fragment.getActivity(), "请至少选择一项", Toast.LENGTH_SHORT)
					.show();
		}
		
	}
}
