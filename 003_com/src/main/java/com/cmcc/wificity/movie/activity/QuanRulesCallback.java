/*
 * Loads the coupon rules quietly. onStart, onFailure and onCancel do nothing, and only a non-null
 * TagListBean with code "000000" changes the activity's tipsText.
 */
package com.cmcc.wificity.movie.activity;

import com.cmcc.wificity.movie.bean.TagListBean;
import com.cmcc.wificity.movie.loader.LoadListener;

import java.util.ArrayList;

final class QuanRulesCallback implements LoadListener {
	final MovieTicketQuanActivity activity;

	QuanRulesCallback(MovieTicketQuanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Object result) {
		TagListBean tagListBean = (TagListBean) result;
		// The null check runs first, so code is read only on a non-null bean.
		if (tagListBean != null && tagListBean.code.equals("000000")) {
			ArrayList<String> strings = tagListBean.tags;
			StringBuffer mainBuffer = new StringBuffer();
			// Joins the tags with newlines and no trailing newline, so ["a","b","c"] becomes
			// "a\nb\nc". An empty list sets empty text.
			for (int i = 0; i < strings.size(); i++) {
				mainBuffer.append(strings.get(i));
				if (i != strings.size() - 1) {
					mainBuffer.append("\n");
				}
			}
			activity.tipsText.setText(mainBuffer.toString());
		}
	}

	@Override
	public void onFailure(String message) {
	}

	@Override
	public void onCancel() {
	}
}
