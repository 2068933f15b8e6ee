/*
 * Applies the results of background comment requests to the comment activity on its UI thread.
 * Load, timeout and server-error messages all post the hide-progress message back through the
 * activity's handler, so the progress dialog and footer spinner are cleared in one branch.
 */
package com.obvalin.wifipre;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.model.CommentInfo;

import java.util.ArrayList;
import java.util.List;

final class CommentListHandler extends Handler{

	final AllCommentActivity activity ;
	
	CommentListHandler(AllCommentActivity allCommentActivity) {
		this.activity = allCommentActivity ;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// Messages that arrive after the activity starts finishing are dropped, so the views and
		// dialogs of a closing screen are not touched.
		if(activity != null && !activity.isFinishing()) {
			activity.footerView.setClickable(true);
			// 5376: comment list loaded
			if (msg.what == 5376) {

				activity.commentCount = activity.commentRequest.getTotalSize();
				List<CommentInfo> commentsData = new ArrayList<CommentInfo>();
				int size = activity.commentRequest.comments.size();
				for (int i = 0; i < size; i++) {
					commentsData.add(activity.commentRequest.comments.get(i));
				}
				activity.adapter.addComments(commentsData);
				
				// The offset grows by 20 after each successful load, so it reads 0, then 20, then
				// 40, whatever number of comments arrived.
				activity.page += 20;

				if (activity.commentCount == 0) {
					activity.noDataView.setVisibility(View.VISIBLE);
				} else {
					activity.adapter.notifyDataSetChanged();
				}
				activity.handler.sendEmptyMessage(5380);
			} else if (msg.what == 5377) {
				// request timed out
				activity.handler.sendEmptyMessage(5380);
				Toast.makeText(activity.getApplicationContext(), R.string.predetermine_timeout_try_later, Toast.LENGTH_LONG).show();
				// The timeout text replaces the empty view's text only when nothing has been
				// loaded yet, so existing comments stay on screen.
				if (activity.commentCount == 0) {
					activity.noDataView.setText(R.string.predetermine_timeout_try_later);
				}
			}else if(msg.what == 13565953){
				// request failed with a message from the server
				activity.handler.sendEmptyMessage(5380);
				// obj carries the server's text and must be non-null, since toString is called on
				// it.
				String message = msg.obj.toString() ;
				Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
				if (activity.commentCount == 0) {
					activity.noDataView.setText(message);
				}
			}else if (msg.what == 5379) {
				// show progress
				activity.progressDialog = ProgressDialog.show(activity, "",activity.getString(R.string.predetermine_loading_data));
				activity.progressDialog.setCancelable(false);
				activity.progressDialog.show();

			} else if (msg.what == 5380) {
				// dismiss progress
				if (activity.progressDialog != null
						&& activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
				activity.footerProgress.setVisibility(View.GONE);
			}
		}
	}
}
