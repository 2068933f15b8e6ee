/*
 * Builds a search URL from the list activity's state and the text in its search box, then asks the
 * activity to load the list. The activity's isLoading flag picks whether the query filters on
 * office or on name. In the URL, #### is replaced with visitPath and **** with the encoded input.
 */
package com.cmcc.wificity.cms.customcms;

import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 搜索按钮监听器
 * 
 * @ClassName: CustomCMSSearchListener
 */
final class CustomCMSSearchListener implements View.OnClickListener {

	final CustomCMSActivity activity;

	CustomCMSSearchListener(CustomCMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.isLoading) {
			activity.url = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/searchBusinessConditionList/####/1/5/office=****=1/and/no"
					.replace("####", activity.visitPath);
		} else {
			activity.url = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/searchBusinessConditionList/####/1/5/name=****=1/and/no"
					.replace("####", activity.visitPath);
		}

		if (activity.url == null || "".equals(activity.url)) {
			NewToast.makeToast(activity.getApplicationContext(),
					activity.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
			return;
		}

		// With blank input, the activity's own urlTemplate is used instead and **** becomes 1.
		if (activity.searchInput.getText() == null
				|| StringUtil.isNullOrEmpty(activity.searchInput.getText()
						.toString())) {
			activity.url = activity.urlTemplate.replace("####",
					activity.visitPath);
			activity.loadList(activity.url.replace("****", "1"));
		} else {
			try {
				// Input is UTF-8 URL-encoded so spaces and non-ASCII text survive in the path;
				// e.g. "a b" becomes "a+b".
				activity.loadList(activity.url.replace("****", URLEncoder
						.encode(activity.searchInput.getText().toString(),
								"utf-8")));
			} catch (UnsupportedEncodingException e) {
				// An encoding failure is only logged, so no load is started.
				e.printStackTrace();
			}
		}
	}
}
