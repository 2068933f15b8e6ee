/*
 * Connects a BusRefreshableView's pull-to-refresh to SmartBusFragment, calling refreshData(true)
 * on the fragment at each refresh so it reloads its data.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.busplusnew.views.BusRefreshableView;

/**
 * Outer Class : SmartBusFragment
 * 
 * Purpose : 刷新监听器
 *
 */
final class SmartBusRefreshListener implements BusRefreshableView.RefreshListener {

	final SmartBusFragment owner;
	
	SmartBusRefreshListener(SmartBusFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onRefresh(BusRefreshableView busRefreshableView) {
		// 刷新数据
		owner.refreshData(true);
	}

}
