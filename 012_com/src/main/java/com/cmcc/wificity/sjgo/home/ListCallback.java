/*
 * Passes the parsed list to HomeFragment.showAds only when it is non-null and non-empty; start,
 * error and cancel do nothing.
 */
package com.cmcc.wificity.sjgo.home;

import com.cylalix.afinal.a.d;

import java.util.List;

/**
 * 首页推荐分类
 * */
final class ListCallback implements d {
	final HomeFragment owner;
	ListCallback(HomeFragment owner) {
		this.owner = owner;
	}
	@Override
	public void OnStart() {
	}

	@Override
	public void OnPaserComplete(Object obj) {
		List list = (List) obj;
		// A null or empty list leaves the current ads untouched.
		if(list != null && list.size() > 0){
			HomeFragment.showAds(owner, list);
		}
	}

	@Override
	public void OnError(String message) {
	}

	@Override
	public void OnCancel() {
	}
}
