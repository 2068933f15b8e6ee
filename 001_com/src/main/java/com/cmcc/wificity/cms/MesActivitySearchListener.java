/*
 * Runs a news search for a MesActivity by filling in its URL template. In each branch that sends a
 * request, the '****' slot becomes 1, and a non-empty keyword also replaces 'null' after UTF-8 URL
 * encoding.
 */
package com.cmcc.wificity.cms;

import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class MesActivitySearchListener implements View.OnClickListener {
	final MesActivity activity;

	MesActivitySearchListener(MesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		// With no URL template there is nothing to request, so only the no-data toast appears.
		if (activity.newsUrl == null || "".equals(activity.newsUrl)) {
			NewToast.makeToast(activity.getApplicationContext(),
					activity.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
		} else if (activity.keywordInput.getText() == null
				|| StringUtil.isNullOrEmpty(activity.keywordInput.getText()
						.toString())) {
			// An empty keyword leaves 'null' in the URL as it stands.
			MesActivity.requestNews(activity, activity.newsUrl.replace("****", "1"));
		} else {
			try {
				// Example: the keyword 'hot pot' encodes to 'hot+pot' and replaces every 'null' in
				// the template.
				MesActivity.requestNews(activity, activity.newsUrl
						.replace("****", "1")
						.replace(
								"null",
								URLEncoder.encode(activity.keywordInput
										.getText().toString(), "utf-8")));
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this branch is not
				// expected to run; if it did, no request would be sent.
				e.printStackTrace();
			}
		}
	}
}
