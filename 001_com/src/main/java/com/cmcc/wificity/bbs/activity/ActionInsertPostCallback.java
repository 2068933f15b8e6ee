package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

import java.util.Map;

/** The answer of insertPost.action on the event topic: on "0" the draft clears and the page reloads. */
@SuppressWarnings("rawtypes")
final class ActionInsertPostCallback implements RequestHelper.RequestCallback {
    final BBSActionDetailActivity activity;
    private final String parentPostId;

    ActionInsertPostCallback(BBSActionDetailActivity activity, String parentPostId) {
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
        activity.lastSubmitTime = System.currentTimeMillis();
        activity.collectSuffix = "";
        activity.praiseSuffix = "";
        activity.tagText = "";
        activity.zeroCount = 0;
        activity.replyEdit.setTag("0");
        activity.replyEdit.setText("");
        BBSActionDetailActivity.hideMoreView(activity);
        activity.commentList.clear();
        activity.commentAdapter = null;
        activity.loadPage(activity.topicId, null, activity.currentPage);
    }

    @Override
    public void onFailure(String message) {
        LoadingDialogHelper.dismissLoading();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
