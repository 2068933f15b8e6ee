/*
 * Main-thread handler for sent-message paging, sharing state with SendedMessageScrollListener.
 * totalCount holds the latest page size, and 30 marks a full page after which more may follow.
 * Code 18 appends the activity's messageList to the adapter, creating the adapter on first use,
 * and drops the footer once a page is not full. Codes 3, 4 and 5 undo a pending page request and
 * show a network toast.
 */
package com.zentezo.xxt.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.zentezo.xxt.adapter.SentMsgAdapter;
import com.zentezo.xxt.view.NewToast;
import com.cmcc.wificity.R;

class SendedMessageHandler extends Handler {

	final SendedMessageActivity activity;

	SendedMessageHandler(SendedMessageActivity activity) {
		this.activity = activity;
	}

	/** A next page that failed is asked for again on the next scroll to the end. */
	private void restorePaging() {
		// The scroll listener clears loadMore and totalCount before each request. Restoring them
		// to true and 30 and stepping pageIndex back lets the same page be fetched again; for
		// example, a failed page 4 leaves pageIndex at 3.
		if (!activity.loadMore) {
			activity.loadMore = true;
			activity.totalCount = 30;
			activity.pageIndex--;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 18:
			try {
				if (activity.messageList != null
						&& activity.messageList.size() > 0) {
					activity.totalCount = activity.messageList.size();
					if (activity.adapter == null) {
						activity.adapter = new SentMsgAdapter(activity,
								activity.messageList);
						activity.listView.setAdapter(activity.adapter);
					} else {
						activity.adapter.addMessages(activity.messageList);
						activity.adapter.notifyDataSetChanged();
					}
				} else {
					if (activity.pageIndex == 1) {
						NewToast.makeText(activity, "暂无消息",
								Toast.LENGTH_LONG).show();
					}
				}
				if (activity.totalCount != 30) {
					ListView list = activity.listView;
					View footer = activity.footerView;
					list.removeFooterView(footer);
				}
			} catch (Exception e) {
			}
			SendedMessageActivity.setLoadingState(activity, false);
			activity.removeDialog(264);
			break;

		case 3:
			restorePaging();
			activity.removeDialog(264);
			NewToast.makeText(activity, R.string.xxt_network_unreachable,
					Toast.LENGTH_LONG).show();

			break;
		case 4:
			restorePaging();
			activity.removeDialog(264);
			NewToast.makeText(activity, R.string.xxt_network_socketTimeout,
					Toast.LENGTH_LONG).show();
			break;
		case 5:
			restorePaging();
			activity.removeDialog(264);
			NewToast.makeText(activity, R.string.xxt_network_error,
					Toast.LENGTH_LONG).show();
			break;

		}
	}
}
