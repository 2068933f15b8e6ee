/*
 * Opens the detail screen for the topic attached to a category page. The click copies the topic's
 * fields into Intent extras and starts TopicDetailActivity from the owning fragment's context, or
 * shows a short toast when the category has no topic.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.CategoryObject;
import com.obvalin.universitycommunity.model.TopicObject;

final class CategoryTopicClickListener implements View.OnClickListener {

    private final CategoryObject category;
    final TopicListFragment.CategoryPagerAdapter holder;

    CategoryTopicClickListener(TopicListFragment.CategoryPagerAdapter adapter, CategoryObject categoryObject) {
        holder = adapter;
        category = categoryObject;
    }

    @Override
    public final void onClick(android.view.View view) {
        TopicObject topicObject;
        topicObject = category.topicObj;
        // A topic with a null id counts as missing. Once id is set, forumObj is dereferenced
        // without a check, so it must be non-null then.
        if (topicObject != null && topicObject.id != null) {
            Intent intent = new Intent();
            // The receiving activity has to look the extras up under these exact key strings, so a
            // renamed key must change on both sides.
            intent.putExtra("id", topicObject.id);
            intent.putExtra("forumId", topicObject.forumObj.forumId);
            intent.putExtra("totalCount", topicObject.totalCount);
            intent.putExtra("author", topicObject.author);
            intent.putExtra("title", topicObject.title);
            intent.putExtra("read", topicObject.read);
            intent.putExtra("comment", topicObject.comment);
            intent.putExtra("status", topicObject.status);
            intent.putExtra("tagImage", topicObject.tagImage);
            intent.putExtra("forumId", topicObject.forumObj.forumId);
            intent.putExtra("forumName", topicObject.forumObj.forumName);
            intent.putExtra("authorId", topicObject.authorId);
            intent.putExtra("time", topicObject.time);
            System.out.println(new StringBuilder()
                    .append("topic.time:-----").append(topicObject.time)
                    .toString());
            // The fragment's context is used both to resolve the target class and to start the
            // activity.
            intent.setClass(holder.fragment.context, TopicDetailActivity.class);
            holder.fragment.context.startActivity(intent);
        } else {
            Toast.makeText(holder.fragment.context, R.string.uc_noTopic, Toast.LENGTH_SHORT).show();
        }
    }
}
