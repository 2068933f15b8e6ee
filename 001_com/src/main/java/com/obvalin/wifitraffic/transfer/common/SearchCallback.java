/*
 * Pairs the awaited search kind, callMethod, with onResult, which gets the error code, then
 * results.
 */
package com.obvalin.wifitraffic.transfer.common;

/**
 * 搜索回调基类，由具体调用实现
 */
public abstract class SearchCallback {
	/**
	 * 回调方法
	 */
	public TISearchListener.CallBackMehod callMethod;
	/**
	 * 回调参数
	 */
	public Object payload;

	public abstract void onResult(int errCode, Object... payload);
}
