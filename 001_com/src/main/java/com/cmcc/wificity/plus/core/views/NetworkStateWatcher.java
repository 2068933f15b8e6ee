package com.cmcc.wificity.plus.core.views;

/**
 * 网络状态监听
 */
public interface NetworkStateWatcher {

	/**
	 * 网络改变监听
	 * @param available false-不可用, true-可用
	 */
	void onNetworkStateChange(final boolean available);

}
