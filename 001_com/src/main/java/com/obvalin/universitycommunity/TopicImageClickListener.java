/*
 * Opens NewStuBigPicActivity on the tapped image. Every image URL of the topic is passed as
 * "imgs", the topic title as "imgDex", and the tapped image's place in that list as "index".
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

import com.obvalin.universitycommunity.model.TopicObject;

import java.util.ArrayList;

final class TopicImageClickListener implements View.OnClickListener {
    private final TopicObject topic;
    private final String imageUrl;
    final TopicDetailActivity.TopicDetailAdapter adapter;

    TopicImageClickListener(TopicDetailActivity.TopicDetailAdapter topicDetailAdapter, TopicObject topicObject, String imageUrl) {
        this.adapter = topicDetailAdapter;
        this.topic = topicObject;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, NewStuBigPicActivity.class);
        ArrayList<String> imageUrls = new ArrayList<String>();
        int position = 0;
        int i = 0;
        // The loop has no break on a match, so the last equal URL wins: for [a, b, a] with a
        // tapped, the index is 2. With no match, it stays 0.
        while (i < this.topic.topicdetailImgUrl.size()) {
            String url = this.topic.topicdetailImgUrl.get(i);
            imageUrls.add(url);
            if (this.imageUrl.equals(url)) {
                position = i;
            }
            i++;
        }
        intent.putStringArrayListExtra("imgs", imageUrls);
        intent.putExtra("imgDex", this.topic.title);
        intent.putExtra("index", position);
        this.adapter.activity.startActivity(intent);
    }
}
