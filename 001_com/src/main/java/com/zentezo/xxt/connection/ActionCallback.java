package com.zentezo.xxt.connection;

/**
 * 提供给Activity，用于监听网络返回情况。
 * 
 */
public interface ActionCallback {

	/**
	 * 网络返回情况回调
	 * 
	 * @param actionType
	 *            请求动作类型
	 * @param value
	 *            返回值
	 */
	public void action(final int actionType, final Object value);

}
