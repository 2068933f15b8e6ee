package com.cmcc.wificity.violation;

/**
 * 订阅标识控制
 */
public interface BookFlagListener {
	/**
	 * 此方法是用来供子Fragment调用给违章主页面判断订阅短信标识的标志
	 * @param selectFlag  传给短信提醒页要选中的标签
	 */
	public void onBooKFlag(int selectFlag);
}
