package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obvalin.wificommunity.TopicDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**帖子点击跳转到帖子详情
 * 
 *
 */
final class VoteTopicLinkClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;
    private final String topicJson;

    VoteTopicLinkClickListener(BBSVoteDetailActivity activity,
            String topicJson) {
        this.activity = activity;
        this.topicJson = topicJson;
     
    }
    @Override
    public final void onClick(View v) {
        // Null or empty JSON makes the click do nothing.
        if(!TextUtils.isEmpty(topicJson)){
            try {
                JSONObject topicJsonObj = new JSONObject(topicJson);
                // optString gives an empty string for a missing key, so a topic without topicid
                // still opens the detail screen.
                String bbstype = topicJsonObj.optString("newbbstype");
                            String topicId = topicJsonObj.optString("topicid");
                            Intent topicDetailIntent = new Intent(activity, TopicDetailsActivity.class);
                            topicDetailIntent.putExtra("topicid", topicId);
                            topicDetailIntent.putExtra("newbbstype", bbstype);
                            activity.startActivity(topicDetailIntent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
  
}
