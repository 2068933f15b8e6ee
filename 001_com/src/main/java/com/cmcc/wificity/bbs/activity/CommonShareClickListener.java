package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.net.ContentParser;

final class CommonShareClickListener implements View.OnClickListener {
	final BBSCommonDetailActivity parent;

	CommonShareClickListener(BBSCommonDetailActivity parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		// Without a topic id there is nothing to fetch, so the click does nothing.
		if (parent.topicId != null) {
			try {
				String url = "http://203.0.113.10:8787/bbs_cms//client/topic/shareByTopicId.action?topicId="
						+ parent.topicId;
				ContentParser parse = new ContentParser(parent, url);
				// The callback shows loading, then opens the share chooser with the returned text.
				parse.callback = new CommonShareCallback(this);
				parse.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
