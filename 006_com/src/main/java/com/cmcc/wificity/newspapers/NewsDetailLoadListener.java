package com.cmcc.wificity.newspapers;

import android.widget.Toast;

import com.cmcc.wificity.newspapers.entity.NewspapersDetailJSON;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/** Shows the loaded story's body in the web view, or tells of the failure. */
final class NewsDetailLoadListener implements AbstractWebLoadManager.OnWebLoadListener<NewspapersDetailJSON> {
	private final NewCqNewsDetailActivity activity;

	NewsDetailLoadListener(NewCqNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnError(String errorMsg) {
		Toast.makeText(activity.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void OnPaserComplete(NewspapersDetailJSON detail) {
		if (detail == null || !"000000".equals(detail.code) || detail.content == null) {
			Toast.makeText(activity.getActivity(), detail != null && detail.message != null && detail.message.length() > 0
					? detail.message : "获取新闻详情失败", Toast.LENGTH_SHORT).show();
			return;
		}
		String html = "<h3>" + detail.title + "</h3><p>" + detail.site + " " + detail.displayTime + "</p>" + detail.content;
		activity.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

	@Override
	public void OnCancel() {
	}
}
