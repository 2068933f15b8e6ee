package com.cmcc.wificity.newspapers.news;

import android.view.View;

import com.cmcc.wificity.newspapers.entity.ShoujibaoIsbook;
import com.cmcc.wificity.newspapers.newslist.NewsListParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;

/** A subscribed number loads its issues; any other answer shows the empty view. */
final class ShoujibaoLoadListener implements AbstractWebLoadManager.OnWebLoadListener<ShoujibaoIsbook> {
	private final NewsListFragment fragment;

	ShoujibaoLoadListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnError(String errorMsg) {
		fragment.refreshableView.finishRefresh();
		fragment.emptyLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void OnPaserComplete(ShoujibaoIsbook isbook) {
		if (isbook == null || !isbook.isbook) {
			fragment.refreshableView.finishRefresh();
			fragment.emptyLayout.setVisibility(View.VISIBLE);
			fragment.emptyText.setText(isbook != null && isbook.message.length() > 0 ? isbook.message : "您还未订购手机报");
			return;
		}
		fragment.cityName = isbook.cityName;
		try {
			NewsListParser manager = new NewsListParser(fragment.context,
					fragment.listUrl + Des.encrypt(fragment.phone, Base64.KEY));
			manager.setManagerListener(fragment.shoujibaoListListener);
			manager.startManager();
		} catch (Exception e) {
			fragment.refreshableView.finishRefresh();
		}
	}

	@Override
	public void OnCancel() {
		fragment.refreshableView.finishRefresh();
	}
}
