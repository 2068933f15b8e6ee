package com.zentezo.xxt.listener;

/**
 * 改变监听
 */
public interface OnChangeListener {
	/**
	 * 发生改变之后操作
	 */
	void doChange();
}
