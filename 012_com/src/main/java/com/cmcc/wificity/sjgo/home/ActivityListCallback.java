/*
 * When parsing completes, casts the result to HuoDongZQListBean, passes it to
 * HomeFragment.showActivities with the owner, then scrolls owner.scrollView back to 0,0; start,
 * error and cancel do nothing.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.bean.HuoDongZQListBean;
import com.cylalix.afinal.a.d;

/**
 * 首页热卖活动
 * */
final class ActivityListCallback implements d {
	final HomeFragment owner;
	ActivityListCallback(HomeFragment owner) {
		this.owner = owner;
	}
	@Override
	public void OnStart() {
	}

	@Override
	public void OnPaserComplete(Object obj) {
		HuoDongZQListBean bean = (HuoDongZQListBean) obj;
		HomeFragment.showActivities(owner, bean);
		owner.scrollView.scrollTo(0, 0); // 滚动顶部
	}

	@Override
	public void OnError(String message) {
	}

	@Override
	public void OnCancel() {
	}
}
