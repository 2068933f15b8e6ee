/*
 * Sends the parsed RuZhuStoreListBean to HomeFragment.showStores and scrolls owner.scrollView back
 * to 0,0; an error message is shown as a toast, while start and cancel do nothing.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.bean.RuZhuStoreListBean;
import com.cylalix.afinal.a.d;

/**
 * 平台推荐 
 * */
final class StoreListCallback implements d {
	final HomeFragment owner;
	StoreListCallback(HomeFragment owner) {
		this.owner = owner;
	}
	@Override
	public void OnStart() {
	}

	@Override
	public void OnPaserComplete(Object obj) {
		RuZhuStoreListBean bean = (RuZhuStoreListBean) obj;
		HomeFragment.showStores(owner, bean);
		owner.scrollView.scrollTo(0, 0); // 滚动顶部
	}

	@Override
	public void OnError(String message) {
		owner.showToast(message);
	}

	@Override
	public void OnCancel() {
	}
}
