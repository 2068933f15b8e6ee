package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** A deleted comment ("1") leaves the list; a deleted reply (index -1) reloads the page. */
final class DeletePostListener implements RequestHelper.RequestCallback<Object> {
    final BBSCommonDetailActivity activity;
    private final int index;
    private final String postId;

    DeletePostListener(BBSCommonDetailActivity activity, int index, String postId) {
        this.activity = activity;
        this.index = index;
        this.postId = postId;
    }

    @Override
    public void onSuccess(Object obj) {
        if (!"1".equals(obj)) {
            Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
        if (index >= 0 && index < activity.comments.size()
                && postId.equals(activity.comments.get(index).getPostid())) {
            activity.comments.remove(index);
            activity.commentAdapter.notifyDataSetChanged();
        } else {
            activity.comments = null;
            activity.commentAdapter = null;
            activity.loadPage(activity.topicId, null, activity.page);
        }
    }
}
