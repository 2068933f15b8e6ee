/*
 * Drives the publishing UI of a comment screen from handler messages: 5377 shows a non-cancelable
 * progress dialog, 5376 closes it, toasts, resets the inputs and finishes the screen, and 5378
 * only closes it. Code 13565953 reports a failure by queueing 5378 and toasting the message text.
 */
package com.obvalin.wifipre;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.R;

/**
 * 发表点评处理类
 * 
 * 
 */
final class CommentHandler extends Handler {
    final ICommentActivity activity;
    CommentHandler(ICommentActivity activity) {
        this.activity = activity;
    }
    public final void handleMessage(Message msg) {
    	// Messages that arrive after the screen is gone or finishing are dropped, so no dialog or
    	// toast touches a closing window.
    	if (activity == null || activity.isFinishing()) {
    		return;
    	}

        if (msg.what == 5376) { // 发表成功
            ICommentActivity.dismissProgressDialog(activity);			
            // With no message text the built-in success string is shown instead.
            if (msg.obj == null) {
            	Toast.makeText(activity.getApplicationContext(), R.string.predetermine_publish_success, Toast.LENGTH_SHORT).show();
            }
            else{
            	Toast.makeText(activity.getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }            
            ICommentActivity.resetInputs(activity);
            activity.finish();
        } else if (msg.what == 5377) {
            activity.progressDialog = ProgressDialog.show(activity,"", activity.getString(R.string.predetermine_publishing));
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
        } else if (msg.what == 5378) { // 发表点评错误
            ICommentActivity.dismissProgressDialog(activity);
        } else if (msg.what == 13565953) { // 发表点评错误
        	activity.handler.sendEmptyMessage(5378);
        	// msg.obj must be set for this code; the queued 5378 closes the dialog only after this
        	// toast is shown.
        	String result = msg.obj.toString();
        	Toast.makeText(activity.getApplicationContext(), result, Toast.LENGTH_SHORT).show();
        }
    }
}
