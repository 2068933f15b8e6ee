/*
 * Asks the user to confirm deleting the current topic in an alert dialog;
 * CancelDeleteTopicListener handles its cancel button and ConfirmDeleteTopicListener its confirm
 * button.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.AlertDialog;
import android.view.View;

/** 删除帖子
 * 
 *
 */
final class DeleteTopicClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;

    DeleteTopicClickListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
     
    }
    @Override
    public final void onClick(View v) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("提示");
        alertDialogBuilder.setMessage("确定删除该帖子?");
        // Both button listeners get this instance and read the activity back through its field, so
        // that field must stay set.
        alertDialogBuilder.setNegativeButton("取消", new CancelDeleteTopicListener(this));
        alertDialogBuilder.setPositiveButton("确定", new ConfirmDeleteTopicListener(this));
        alertDialogBuilder.show();
    }
  
}
