package com.cmcc.wificity.bbs.activity;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.bbs.bean.ReplyBean;

/**
 * 删除某条二级评论
 */
final class ActionReplyDeleteClickListener implements View.OnClickListener {
    /**
     * This field is package-visible so the dialog listeners can reach the activity through this
     * owner.
     */
    final BBSActionDetailActivity activity;
    private final ReplyBean reply;

    ActionReplyDeleteClickListener(BBSActionDetailActivity activity, ReplyBean reply) {
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        // Deletion only runs from the positive button. Cancel or dismissing the dialog leaves the
        // reply untouched.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("确定删除此评论?");
        builder.setNegativeButton("取消", new CancelDeleteListener(this));
        builder.setPositiveButton("确定", new ActionReplyDeleteConfirmListener(this, reply));
        builder.show();
    }
}
