package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** A deleted floor ("1") leaves the list; a deleted reply (position -1) reloads the page. */
final class DeletePostCallback implements RequestHelper.RequestCallback<Object> {
    final BBSVoteDetailActivity activity;
    private final int position;
    private final String postId;

    DeletePostCallback(BBSVoteDetailActivity activity, int position, String postId) {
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
        if (position >= 0 && position < activity.comments.size()
                && postId.equals(activity.comments.get(position).getPostid())) {
            activity.comments.remove(position);
            activity.commentAdapter.notifyDataSetChanged();
        } else {
            activity.comments.clear();
            activity.commentAdapter = null;
            activity.loadPageInfo(activity.topicId, activity.postKey, activity.currentPage);
        }
    }
}
