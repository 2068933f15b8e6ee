package com.cmcc.wificity.sjgo.bean;

/**
 * 位置信息
 * */
public final class LocationBean {
	/** 位置 */
	public String address;

	/** 经度 */
	public double longitude;

	/** 纬度 */
	public double latitude;
}
