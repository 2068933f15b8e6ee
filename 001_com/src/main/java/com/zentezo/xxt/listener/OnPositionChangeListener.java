package com.zentezo.xxt.listener;

/**
 * 位置改变监听
 */
public interface OnPositionChangeListener {
	/**
	 * 位置发生改变
	 * 
	 * @param prePosition
	 *            原位置
	 * @param nextPosition
	 *            目标位置
	 */
	void doChange(int prePosition, int nextPosition);
}
