/*
 * When parsing completes, casts the result to ReMenSCListBean, passes it to
 * HomeFragment.showHotCategories and scrolls owner.scrollView back to 0,0; start, error and cancel
 * do nothing.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.bean.ReMenSCListBean;
import com.cylalix.afinal.a.d;

/**
 * 热门商城
 * */
final class HotListCallback implements d {
	final HomeFragment owner;
	HotListCallback(HomeFragment owner) {
		this.owner = owner;
	}
	@Override
	public void OnStart() {
	}

	@Override
	public void OnPaserComplete(Object obj) {
		ReMenSCListBean bean = (ReMenSCListBean) obj;
		HomeFragment.showHotCategories(owner, bean);
		owner.scrollView.scrollTo(0, 0); // 滚动顶部
	}

	@Override
	public void OnError(String message) {
	}

	@Override
	public void OnCancel() {
	}
}
