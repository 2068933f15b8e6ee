/*
 * Brackets the brand list load with the loading dialog: shown on start, dismissed on completion,
 * error and cancel, with the parsed BrandListBean passed to HomeFragment.showBrandList.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.activity.MainActivity;
import com.cmcc.wificity.sjgo.bean.BrandListBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cylalix.afinal.a.d;

/**
 * 首页推荐品牌
 * */
final class BrandListCallback implements d {
	final HomeFragment owner;
	BrandListCallback(HomeFragment owner) {
		this.owner = owner;
	}
	@Override
	public void OnStart() {
		// The dialog opens only when MainActivity.pendingGoodsId equals the empty string; null or
		// any other value skips it.
		if("".equals(MainActivity.pendingGoodsId))
		DialogUtils2.showLoading(owner.getActivity());
	}

	@Override
	public void OnPaserComplete(Object obj) {
		BrandListBean bean = (BrandListBean) obj;
		// Dismissed before the list is shown, so the dialog is already gone if showBrandList
		// throws.
		DialogUtils2.dismissLoading();
		HomeFragment.showBrandList(owner, bean);
		owner.scrollView.scrollTo(0, 0); // 滚动顶部
	}

	@Override
	public void OnError(String message) {
		DialogUtils2.dismissLoading();
		owner.showToast(message);
	}

	@Override
	public void OnCancel() {
		DialogUtils2.dismissLoading();
	}
}
