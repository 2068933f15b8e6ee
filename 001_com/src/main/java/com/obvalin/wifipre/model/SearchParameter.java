/*
 * Carries the search criteria as plain public fields.
 */
package com.obvalin.wifipre.model;

import java.io.Serializable;

/**
 * 用来存储搜索功能所需要的参数<br>
 */
public class SearchParameter implements Serializable{
	
    private static final long serialVersionUID = 6269651118038321575L;
    //搜索方式
	public int type;
	public String keyword;
	//经纬度
	public Double lng;
	/**
	 * Boxed, so it may be null; toString then prints null.
	 */
	public Double lat;
	//范围
	public int range;
	
	
	//分类
	public String vtype;
	//街区
	public String zone;
	
	public String property;
	
	public String couponId;

	/**
	 * Lists the fields as space-separated name:value pairs; zone and couponId are left out.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("type:").append(type).append(" ");
		sb.append("keyword:").append(keyword).append(" ");
		sb.append("lng:").append(lng).append(" ");
		sb.append("lat:").append(lat).append(" ");
		sb.append("range:").append(range).append(" ");
		sb.append("vtype:").append(vtype).append(" ");
		sb.append("property:").append(property);
		return sb.toString();
	}

}
