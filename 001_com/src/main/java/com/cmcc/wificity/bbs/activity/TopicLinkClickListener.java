/*
 * Opens TopicDetailsActivity for a topic described by a JSON string, passing its topicid and
 * newbbstype as extras.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obvalin.wificommunity.TopicDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看话题监听器
 * 
 * 
 */
final class TopicLinkClickListener implements android.view.View.OnClickListener
{
    final android.app.Activity activity;
    private final String json;

    TopicLinkClickListener(android.app.Activity activity, String json)
    {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final void onClick(View v)
    {
        // A null or empty json string makes the click do nothing.
        if (!TextUtils.isEmpty(json))
        {
            try
            {
                JSONObject obj = new JSONObject(json);
                // optString returns "" for a missing key rather than throwing, so an object
                // without these fields still opens the screen.
                String bbsType = obj.optString("newbbstype");
                String topicId = obj.optString("topicid");
                Intent intent = new Intent(activity, TopicDetailsActivity.class);
                intent.putExtra("topicid", topicId);
                intent.putExtra("newbbstype", bbsType);
                activity.startActivity(intent);
            }
            catch (JSONException e)
            {
                // Malformed JSON is only printed, and no screen is opened.
                e.printStackTrace();
            }
        }
    }
};
