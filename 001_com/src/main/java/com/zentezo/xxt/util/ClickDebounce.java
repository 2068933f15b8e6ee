package com.zentezo.xxt.util;

/**
 * 消除点击抖动
 */

public final class ClickDebounce {

	// 最后连续点击时间
	private static long lastTime = 0;

	/**
	 * 防止快速点击,重复点击
	 * 
	 * @return boolean 如果是,返回true,否则返回false
	 */
	public static boolean isRepeatedTap() {
		long currentTime = System.currentTimeMillis();

		if ((currentTime - lastTime) > 0 && (currentTime - lastTime) < 800) {
			return true;
		} else {
			lastTime = currentTime;
			return false;
		}
	}
}
