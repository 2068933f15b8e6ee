/*
 * Handles the server reply for a notice and its replies: it logs the raw text, dismisses the
 * progress dialog, parses it with TopicListParser and stops whichever list animation isLoading
 * says is running. A "200" result sets the reply count in the header and appends or replaces the
 * list items according to isLoading. Any other code shows the server message, and a missing code
 * or a null result shows the connect-error text.
 */
package com.obvalin.universitycommunity;

import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.TopicListParser;

final class NoticeDetailResponseListener implements UcConnect.ResponseCallback {
	
	final MyCampusNoticeDetailActivity activity;
    NoticeDetailResponseListener(MyCampusNoticeDetailActivity act) {
		activity = act;
	}

    @Override
    public final void onResult(String s) {
    	DebugLogger.logInfo("MyCampusNoticeDetailActivity", "接口返回数据：" + s);
		MyCampusNoticeDetailActivity.dismissProgressDialog(activity);
		TopicListParser parser = new TopicListParser();
		parser.parseResponse(s);
		ResultPage resultPage = parser.response;
		if (activity.isLoading) {
			activity.listView.stopLoadMore();
		} else {
			activity.listView.stopRefresh();
		}
		if (resultPage != null) {
			if (resultPage.firstText != null
					&& resultPage.firstText.equals("200")) {
				int replyCount=0;
				// totalSize counts the notice and its replies, and the header shows totalSize - 1, so 5 shows 4. Zero
				// means the notice is gone: the deleted dialog shows and the header, list and
				// scroll reset do not run.
				if (resultPage.totalSize == 0) {
					MyCampusNoticeDetailActivity.showDeletedDialog(activity, activity.notice.activityid);
					return;
				} else {
					replyCount=resultPage.totalSize-1;
				}
				((TextView) activity.listView
						.findViewById(R.id.tvReplies_uc_my_campus_activity_detail_headervew1))
						.setText(String.valueOf(replyCount));
				if(activity.isLoading){
					activity.adapter.appendItems(resultPage.items);
				}else{
					activity.adapter.replaceItems(resultPage.items);
				}
				/* 控制显示底部加载栏 */
				if (replyCount <= activity.adapter.getCount()) {
					activity.listView.footer.hide();
				} else {
					activity.listView.footer.show();
				}
			} else if (resultPage.firstText != null) {
				Toast.makeText(activity, resultPage.secondText,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, R.string.uc_connectError,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, R.string.uc_connectError,
					Toast.LENGTH_SHORT).show();
		}
		// A first-page load jumps the list back to the top, even after an error; only the
		// deleted-notice case returns before this.
		if(activity.pageIndex==1){
			activity.listView.setSelection(0);
		}
    }
}
