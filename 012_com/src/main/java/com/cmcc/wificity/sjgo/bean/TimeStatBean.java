package com.cmcc.wificity.sjgo.bean;

/**
 * 时间统计
 * */
public final class TimeStatBean {
	/** 描述信息 */
	public String label;

	/** 创建 */
	public long createdTime;

	/** 更新 */
	public long updatedTime;

	/** 过期 */
	public long expireTime;
}
