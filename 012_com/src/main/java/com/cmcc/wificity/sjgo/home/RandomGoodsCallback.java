package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cylalix.afinal.a.d;

final class RandomGoodsCallback implements d {
	final HomeFragment owner;
	RandomGoodsCallback(HomeFragment owner) {
		this.owner = owner;
	}
	@Override
	public void OnStart() {
	}

	@Override
	public void OnPaserComplete(Object obj) {
		ResultBean bean = (ResultBean) obj;
		// Stored on the fragment before applyResult runs, so the fragment can read it during that
		// call.
		owner.lastResult = bean;
		HomeFragment.showRandomGoods(owner, bean);
	}

	@Override
	public void OnError(String message) {
	}

	@Override
	public void OnCancel() {
	}
}
