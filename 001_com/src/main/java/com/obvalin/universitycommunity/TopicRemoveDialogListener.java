/*
 * Removes the topic given at construction from the local topic_info table and closes the screen.
 * The delete matches only the id, so rows for that topic are removed under every userId.
 */
package com.obvalin.universitycommunity;

import android.content.DialogInterface;

import com.obvalin.universitycommunity.common.DbHelper;

final class TopicRemoveDialogListener implements DialogInterface.OnClickListener {
    private final String topicId;
    final TopicDetailActivity activity;

    TopicRemoveDialogListener(TopicDetailActivity topicDetailActivity, String topicId) {
        this.activity = topicDetailActivity;
        this.topicId = topicId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DbHelper dbHelper = new DbHelper(this.activity);
        dbHelper.deleteRows("topic_info", "id=?", new String[]{this.topicId});
        dbHelper.close();
        this.activity.finish();
    }
}
