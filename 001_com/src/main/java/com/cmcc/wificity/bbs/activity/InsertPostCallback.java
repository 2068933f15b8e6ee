package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

import java.util.Map;

/** The answer of insertPost.action on the vote topic: on "0" the draft clears and the page reloads. */
@SuppressWarnings("rawtypes")
final class InsertPostCallback implements RequestHelper.RequestCallback {
    final BBSVoteDetailActivity activity;
    private final String parentPostId;

    InsertPostCallback(BBSVoteDetailActivity activity, String parentPostId) {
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
        activity.postSubject = "";
        activity.postText = "";
        activity.replyToPostId = "";
        activity.floorIndex = 0;
        activity.replyEdit.setTag("0");
        activity.replyEdit.setText("");
        BBSVoteDetailActivity.hideMoreView(activity);
        activity.comments.clear();
        activity.commentAdapter = null;
        activity.loadPageInfo(activity.topicId, activity.postKey, activity.currentPage);
    }

    @Override
    public void onFailure(String message) {
        LoadingDialogHelper.dismissLoading();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
