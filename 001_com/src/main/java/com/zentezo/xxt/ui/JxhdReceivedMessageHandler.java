/*
 * Applies paged inbox load results on the main thread. Code 19 takes the page from
 * activity.pageBean, then creates or extends the adapter. When a page shorter than 10 arrives, it
 * removes the load-more footer. Codes 3, 4 and 5 step the page back so the same page is requested
 * again, dismiss dialog 264 and toast a network message.
 */
package com.zentezo.xxt.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentezo.xxt.adapter.ReceivedMsgAdapter;
import com.zentezo.xxt.view.NewToast;
import com.cmcc.wificity.R;

/**
 * 收件箱消息事件处理程序
 */
final class JxhdReceivedMessageHandler extends Handler {
    final JxhdReceivedMessageActivity activity;
    
	JxhdReceivedMessageHandler(JxhdReceivedMessageActivity activity) {
	    super();
	    this.activity = activity;
	}

	/** A next page that failed is asked for again on the next scroll to the end. */
	private void restorePaging() {
		// loadMore is false while a page request made by the scroll listener is pending. Restoring
		// it, with unreadCount at 10 and the previous pageIndex, re-arms the scroll condition, and
		// the guard means repeated errors step back only once.
		if (!activity.loadMore) {
			activity.loadMore = true;
			activity.unreadCount = 10;
			activity.pageIndex--;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 19:// 消息列表加载成功
			try {
                activity.messages = activity.pageBean.getData();

                if (activity.messages != null && activity.messages.size() > 0) {
                    // unreadCount holds the size of the last non-empty page and is compared with
                    // 10 below and in the scroll listener.
                    activity.unreadCount = activity.messages.size();
                    if (activity.adapter == null) {
                        activity.adapter = new ReceivedMsgAdapter(
                                activity, activity.messages);
                        activity.listView.setAdapter(activity.adapter);
                    } else {
                        activity.adapter.addMessages(activity.messages);
                        activity.adapter.notifyDataSetChanged();
                    }
                    
                } else {
                    // Only an empty first page shows a toast. An empty later page leaves
                    // unreadCount at the 0 the scroll listener set.
                    if (activity.pageIndex == 1) {
                        NewToast.makeText(activity, "暂无消息",
                                    Toast.LENGTH_SHORT).show();
                    }
                }

                // For example, a last page of 7 gives 7 < 10, so the footer is removed if hasMore
                // is still set, while a full page of 10 keeps it.
                if (activity.unreadCount < 10 && activity.hasMore) {
                    activity.listView.removeFooterView(activity.footerView);
                    activity.setLoadMoreFooter(false);
                }

            } catch (Exception e) {
            }
			// This is reached even after a swallowed exception, so code 19 always clears the list
			// loading state and the dialog.
			activity.setListLoading(false);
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
			NewToast.makeText(activity, R.string.xxt_network_socketTimeout, Toast.LENGTH_LONG).show();
			break;
		case 5:
			restorePaging();
			activity.removeDialog(264);
			NewToast.makeText(activity, R.string.xxt_network_error, Toast.LENGTH_LONG)
					.show();
			break;
		default:
			break;
		}
	}
}
