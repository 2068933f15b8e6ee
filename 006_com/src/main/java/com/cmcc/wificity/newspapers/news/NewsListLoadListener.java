package com.cmcc.wificity.newspapers.news;

import android.view.View;

import com.cmcc.wificity.newspapers.entity.NewsListEntity;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/** Shows a loaded news list, or the empty view with the server's message or the error. */
final class NewsListLoadListener implements AbstractWebLoadManager.OnWebLoadListener<NewsListEntity> {
	private final NewsListFragment fragment;

	NewsListLoadListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnError(String errorMsg) {
		fragment.refreshableView.finishRefresh();
		showEmpty(errorMsg);
	}

	@Override
	public void OnPaserComplete(NewsListEntity entity) {
		fragment.refreshableView.finishRefresh();
		if (entity == null || !"000000".equals(entity.code)) {
			showEmpty(entity != null ? entity.message : null);
			return;
		}
		PreferenceUtils.getInstance().SetSettingLong(fragment.category + "_time", System.currentTimeMillis());
		fragment.emptyLayout.setVisibility(View.GONE);
		fragment.showNewsList(entity);
	}

	@Override
	public void OnCancel() {
		fragment.refreshableView.finishRefresh();
	}

	private void showEmpty(String message) {
		if (fragment.lastDisplayTime == null || "".equals(fragment.lastDisplayTime)) {
			fragment.emptyLayout.setVisibility(View.VISIBLE);
			if (message != null && message.length() > 0) {
				fragment.emptyText.setText(message);
			}
		}
	}
}
