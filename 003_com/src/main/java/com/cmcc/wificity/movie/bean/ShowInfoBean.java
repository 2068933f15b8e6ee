package com.cmcc.wificity.movie.bean;

/**
 * 影院放映信息
 * 
 *
 */
public final class ShowInfoBean {
	public String info;
	public String lowestPrice;
}
