/*
 * Starts the share flow for the current topic: it requests the share text by topicId through
 * ContentParser and lets ShareCallback show the chooser.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.net.ContentParser;

/**
 * 分享
 */
final class ShareClickListener implements View.OnClickListener {
    final BBSActionDetailActivity activity;

    ShareClickListener(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A topic that has not loaded yet (null topicId) makes the tap do nothing.
        if (activity.topicId != null) {
            try {
                StringBuffer url = new StringBuffer(
                        "http://203.0.113.10:8787/bbs_cms//client/topic/shareByTopicId.action?topicId="
                                + activity.topicId);
                ContentParser parser = new ContentParser(activity,
                        url.toString());
                parser.callback = new ShareCallback(ShareClickListener.this);
                parser.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
