/*
 * Holds a cinema's info text and lowest price, both as strings.
 */
package com.cmcc.wificity.movie.bean;

import java.io.Serializable;

/**
 * 影院放映信息
 * 
 *
 */
public final class ShowInfoBean implements Serializable {
	public String info;
	public String lowestPrice;
}
