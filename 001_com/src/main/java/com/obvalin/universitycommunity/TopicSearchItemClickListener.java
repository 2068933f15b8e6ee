/*
 * Opens the detail screen for a tapped search result. It finds the TopicObject behind the tapped
 * row, copies its fields into Intent extras and starts TopicDetailActivity. The author extras come
 * from the topic's userInfoObj.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvalin.universitycommunity.model.TopicObject;

final class TopicSearchItemClickListener implements AdapterView.OnItemClickListener {

    final TopicSearchActivity activity;

    TopicSearchItemClickListener(TopicSearchActivity topicSearchActivity) {
        activity = topicSearchActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // With no results loaded the tap does nothing, which covers taps on the header or footer
        // while the list is empty.
        if (activity.results.size() != 0) {
            Intent intent = new Intent();
            // position 0 is the list header
            TopicObject topicObject = (TopicObject) activity.results.get(i - 1);
            System.out.println(new StringBuilder()
                    .append("topic:").append(topicObject.toString())
                    .toString());
            intent.setClass(activity.appContext, TopicDetailActivity.class);
            intent.putExtra("id", topicObject.id);
            intent.putExtra("totalCount", topicObject.totalCount);
            intent.putExtra("title", topicObject.title);
            intent.putExtra("read", topicObject.read);
            intent.putExtra("comment", topicObject.comment);
            intent.putExtra("status", topicObject.status);
            intent.putExtra("tagImage", topicObject.tagImage);
            // userInfoObj and forumObj are dereferenced without checks, so every result must carry
            // both.
            intent.putExtra("authorId", topicObject.userInfoObj.userId);
            intent.putExtra("author", topicObject.userInfoObj.nickName);
            // postsId is added only when it is non-null and non-empty; otherwise the receiver gets
            // no such extra at all.
            if (topicObject.postsId != null && !"".equals(topicObject.postsId)) {
                intent.putExtra("postsId", topicObject.postsId);
            }
            intent.putExtra("forumId", topicObject.forumObj.forumId);
            intent.putExtra("forumName", topicObject.forumObj.forumName);
            intent.putExtra("time", topicObject.time);
            activity.startActivity(intent);
        }
    }
}
