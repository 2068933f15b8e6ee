package com.cmcc.wificity.newspapers.news;

import com.cmcc.wificity.newspapers.entity.ShoujibaoEntity;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.List;

/** Shows and keeps the subscribed number's issues. */
final class ShoujibaoListLoadListener implements AbstractWebLoadManager.OnWebLoadListener<List<ShoujibaoEntity>> {
	private final NewsListFragment fragment;

	ShoujibaoListLoadListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnError(String errorMsg) {
		fragment.refreshableView.finishRefresh();
	}

	@Override
	public void OnPaserComplete(List<ShoujibaoEntity> list) {
		fragment.refreshableView.finishRefresh();
		if (list == null) {
			return;
		}
		PersistentHelper.getInstance().saveObject(list, "shoujibao_list");
		PreferenceUtils.getInstance().SetSettingLong(fragment.category + "_time", System.currentTimeMillis());
		fragment.showShoujibaoList(list);
	}

	@Override
	public void OnCancel() {
		fragment.refreshableView.finishRefresh();
	}
}
