/*
 * On a row tap, expands or collapses the message text and, if the message is unread, asks the
 * fragment to mark it read.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.PrivateMsgBean;

/**
 * 单个消息点击监听器
 */
 final class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final PrivateMsgFragment fragment;
	MessageItemClickListener(PrivateMsgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PrivateMsgBean bean = (PrivateMsgBean) parent.getAdapter().getItem(position);
		TextView tv = (TextView) view.findViewById(R.id.content);
		// The content view's tag records its state: "0" means collapsed to 3 lines and "1" means
		// expanded with no line limit, and each tap flips both.
		if ("0".equals(tv.getTag().toString())) {
			tv.setMaxLines(Integer.MAX_VALUE);
			tv.setTag("1");
		} else {
			tv.setMaxLines(3);
			tv.setTag("0");
		}
		if ("0".equals(bean.getIsread())) {
			fragment.markAsRead(bean);
		}
	}
}
