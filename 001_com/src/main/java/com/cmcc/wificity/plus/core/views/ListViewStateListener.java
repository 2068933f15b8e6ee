package com.cmcc.wificity.plus.core.views;

/**
 * The auto-load list views implement this and hand themselves to its adapter through
 * setListViewStateListener.
 */
public interface ListViewStateListener {

	/**
	 * 隐藏底部加载动画视图
	 */
	void hideLoadingView();

	/**
	 * 展示底部加载动画视图
	 */
	void showLoadingView();

	/**
	 * 隐藏重试视图
	 */
	void hideRetryView();

	/**
	 * 展示重试视图
	 */
	void showRetryView();

	/**
	 * 展示重试视图
	 * @param retryTips 重试提示
	 */
	void showRetryView(int retryTips);

	/**
	 * 网络改变调用
	 * @param available false-表示不可用，true-表示可用
	 */
	void onNetworkStateChange(boolean available);
}
