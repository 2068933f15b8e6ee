package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** A deleted floor ("1") leaves the list; a deleted reply (position -1) reloads the page. */
final class ActionDeletePostCallback implements RequestHelper.RequestCallback<Object> {
    final BBSActionDetailActivity activity;
    private final int position;
    private final String postId;

    ActionDeletePostCallback(BBSActionDetailActivity activity, int position, String postId) {
        this.activity = activity;
        this.position = position;
        this.postId = postId;
    }

    @Override
    public void onSuccess(Object obj) {
        if (!"1".equals(obj)) {
            Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
        if (position >= 0 && position < activity.commentList.size()
                && postId.equals(activity.commentList.get(position).getPostid())) {
            activity.commentList.remove(position);
            activity.commentAdapter.notifyDataSetChanged();
        } else {
            activity.commentList.clear();
            activity.commentAdapter = null;
            activity.loadPage(activity.topicId, null, activity.currentPage);
        }
    }
}
