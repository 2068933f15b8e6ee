/*
 * Opens TopicDetailActivity for a tapped topic in OthersDataActivity's list. It copies the topic's
 * fields into intent extras, along with the profile owner's user id.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvalin.universitycommunity.model.TopicObject;

final class TopicItemClickListener implements AdapterView.OnItemClickListener {
    final OthersDataActivity activity;

    TopicItemClickListener(OthersDataActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The first two rows are list headers
        if (position > 1) {
            TopicObject topic = new TopicObject();
            // Positions are shifted by the two headers, so position 2 maps to responseList index 0
            // and position 5 to index 3.
            topic = (TopicObject) this.activity.responseList
                    .get(position - 2);
            if (topic != null) {
                Intent intent = new Intent(this.activity, TopicDetailActivity.class);
                intent.putExtra("id", topic.id);
                intent.putExtra("forumId", topic.forumId);
                intent.putExtra("forumName", topic.forumName);
                intent.putExtra("author", topic.author);
                intent.putExtra("time", topic.time);
                intent.putExtra("title", topic.title);
                intent.putExtra("read", topic.read);
                intent.putExtra("comment", topic.comment);
                intent.putExtra("tagImage", topic.tagImage);
                // A null status is sent as "0", so the status extra is never null.
                if (topic.status != null) {
                    intent.putExtra("status", topic.status);
                } else {
                    intent.putExtra("status", "0");
                }
                // authorId is the id of the profile being viewed, not a field of the topic.
                intent.putExtra("authorId", this.activity.userId);
                this.activity.startActivity(intent);
            }
        }
    }
}
