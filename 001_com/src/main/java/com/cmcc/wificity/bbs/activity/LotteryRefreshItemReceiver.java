package com.cmcc.wificity.bbs.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.bbs.bean.PostBean;

/**
 * When a "refresh_item" broadcast names a listed topic, updates that topic's view and reply
 * counts.
 */
final class LotteryRefreshItemReceiver extends BroadcastReceiver {

    final BBSCategoryListActivityForLottery activity;

    LotteryRefreshItemReceiver(BBSCategoryListActivityForLottery activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("refresh_item".equals(action)) {
            String tid = intent.getStringExtra("topicid");
            String views_count = intent.getStringExtra("views_count");
            String reply_count = intent.getStringExtra("reply_count");
            // An empty topic id, or no list or adapter yet, means there is nothing to update.
            if (!TextUtils.isEmpty(tid)) {
                if (activity.postList != null && activity.postAdapter != null) {
                    for (int i = 0; i < activity.postList.size(); i++) {
                        final PostBean postBean = activity.postList.get(i);
                        // Only the first match is updated, with a single redraw. Null count extras
                        // are passed to the setters unchanged.
                        if (tid.equals(postBean.getTopicId())) {
                            postBean.setTopicViews(views_count);
                            postBean.setTopicReplies(reply_count);

                            activity.postAdapter.notifyDataSetChanged();
                            return;
                        }

                    }
                }
            }
        }
    }

}
