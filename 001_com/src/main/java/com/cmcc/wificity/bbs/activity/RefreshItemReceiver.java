/*
 * Receives refresh_item broadcasts and copies new view and reply counts into the matching post in
 * the category screen's list. It searches postList in order and updates the first post whose topic
 * id equals the topicid extra. It then redraws through the adapter and stops.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.bbs.bean.PostBean;

final class RefreshItemReceiver extends BroadcastReceiver {
    final BBSCategoryListActivity owner;

    RefreshItemReceiver(BBSCategoryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("refresh_item".equals(action)) {
            String topicId = intent.getStringExtra("topicid");
            String views = intent.getStringExtra("views_count");
            String replies = intent.getStringExtra("reply_count");
            // Nothing changes when the topic id is empty or when no list and adapter exist yet. A
            // missing count extra is stored as null.
            if (!TextUtils.isEmpty(topicId) && owner.postList != null && owner.postAdapter != null) {
                for (int i = 0; i < owner.postList.size(); i++) {
                    PostBean postBean = owner.postList.get(i);
                    if (topicId.equals(postBean.getTopicId())) {
                        postBean.setTopicViews(views);
                        postBean.setTopicReplies(replies);
                        owner.postAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }
}
