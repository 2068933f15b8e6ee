package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

import java.util.Map;

/** The answer of insertPost.action: on "0" the draft is cleared and the page shows the new floor. */
@SuppressWarnings("rawtypes")
final class InsertPostListener implements RequestHelper.RequestCallback {
    final BBSCommonDetailActivity activity;
    private final String parentPostId;

    InsertPostListener(BBSCommonDetailActivity activity, String parentPostId) {
        this.activity = activity;
        this.parentPostId = parentPostId;
    }

    @Override
    public void onStart() {
        LoadingDialogHelper.showLoading(activity, "正在提交回复..");
    }

    @Override
    public void onSuccess(Object obj) {
        LoadingDialogHelper.dismissLoading();
        if (obj == null || !"0".equals(String.valueOf(((Map) obj).get("resultCode")))) {
            Toast.makeText(activity, "回复失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "回复成功", Toast.LENGTH_SHORT).show();
        activity.lastPostTime = System.currentTimeMillis();
        activity.replyText = "";
        activity.replyTarget = "";
        activity.replyTargetName = "";
        activity.replyCount = 0;
        activity.replyEdit.setTag("0");
        activity.replyEdit.setText("");
        BBSCommonDetailActivity.hideMoreView(activity);
        activity.comments = null;
        activity.commentAdapter = null;
        activity.loadPage(activity.topicId, null, activity.page);
    }

    @Override
    public void onFailure(String message) {
        LoadingDialogHelper.dismissLoading();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
