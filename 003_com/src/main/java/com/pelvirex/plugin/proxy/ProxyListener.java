package com.pelvirex.plugin.proxy;

/**
 * 插件加载状态监听器
 *
 */
public interface ProxyListener {
	/**
	 * 开始加载
	 */
	public void onLoadStart();

	/**
	 * 加载结束
	 */
	public void onLoadEnd();
}
