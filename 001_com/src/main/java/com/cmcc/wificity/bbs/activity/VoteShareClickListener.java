package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.net.ContentParser;

/**帖子  点击分享按钮
 * 
 *
 */
final class VoteShareClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;

    VoteShareClickListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // Without a topic id no share text can be requested, so the click is ignored.
        if (activity.topicId != null) {
            try {
                String url = "http://203.0.113.10:8787/bbs_cms//client/topic/shareByTopicId.action?topicId=" + activity.topicId;
                ContentParser parser = new ContentParser(activity, url);
                // The callback is set before execute so the result reaches VoteShareCallback.
                parser.callback = new VoteShareCallback(this);
                parser.execute();// 解析分享信息
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
  
}
