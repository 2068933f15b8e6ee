/*
 * Main-thread handler for received-message paging, sharing activity fields with
 * ReceivedMessageScrollListener. lastPage holds the latest page size, and loadMore, pageIndex and
 * hasMore control further requests and the footer. Code 19 appends the page to the adapter,
 * creating the adapter on first use. Codes 3, 4 and 5 undo a pending page request and show a
 * network toast.
 */
package com.zentezo.xxt.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.zentezo.xxt.adapter.ReceivedMsgAdapter;
import com.zentezo.xxt.view.NewToast;
import com.cmcc.wificity.R;

class ReceivedMessageHandler extends Handler {

	final ReceivedMessageActivity activity;

	ReceivedMessageHandler(ReceivedMessageActivity activity) {
		this.activity = activity;
	}

	/** A next page that failed is asked for again on the next scroll to the end. */
	private void restorePaging() {
		// The scroll listener clears loadMore and zeroes lastPage when it requests a page.
		// Restoring loadMore to true, lastPage to the full size 10 and stepping pageIndex back
		// reopens that request; for example, a failed page 3 leaves pageIndex at 2.
		if (!activity.loadMore) {
			activity.loadMore = true;
			activity.lastPage = 10;
			activity.pageIndex--;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 19:
			try {
				activity.messageList = activity.messageListBean.getData();
				if (activity.messageList != null
						&& activity.messageList.size() > 0) {
					// Only a full page keeps lastPage at 10, which the scroll listener needs
					// before it fetches more; a page of 7 sets lastPage to 7 and ends paging.
					activity.lastPage = activity.messageList.size();
					if (activity.adapter == null) {
						activity.adapter = new ReceivedMsgAdapter(activity,
								activity.messageList);
						activity.listView.setAdapter(activity.adapter);
					} else {
						activity.adapter.addMessages(activity.messageList);
						activity.adapter.notifyDataSetChanged();
					}
				} else {
					activity.lastPage = 0;
					if (activity.pageIndex == 1) {
						NewToast.makeText(activity, "暂无消息",
								Toast.LENGTH_SHORT).show();
					}
				}
				// After a scroll-triggered load with an empty page, lastPage is set to 0, so the
				// footer is removed here too. The hasMore guard keeps the footer from being
				// removed twice.
				if (activity.lastPage < 10) {
					if (activity.hasMore) {
						ListView list = activity.listView;
						View footer = activity.footerView;
						list.removeFooterView(footer);
						ReceivedMessageActivity.setLoadMoreState(activity, false);
					}
				}
			} catch (Exception e) {
			}
			ReceivedMessageActivity.setLoadingState(activity, false);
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
