/*
 * Opens a linked topic whose details come as a JSON string, reading its topicid and newbbstype and
 * passing both to TopicDetailsActivity.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obvalin.wificommunity.TopicDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看话题
 */
final class OpenTopicClickListener implements View.OnClickListener {

    final BBSActionDetailActivity activity;

    private final String json;

    OpenTopicClickListener(BBSActionDetailActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        // A null or empty string does nothing on tap.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optString returns an empty string for a missing key, so a partial object still
                // opens the screen with empty extras.
                String newbbstype = jsonObject.optString("newbbstype");
                String topicid = jsonObject.optString("topicid");
                Intent intent = new Intent(activity, TopicDetailsActivity.class);
                intent.putExtra("topicid", topicid);
                intent.putExtra("newbbstype", newbbstype);
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
