/*
 * Holds one road section of the ranking as parsed by RankLoadManager, plus the isOpen flag that
 * RankListAdapter reads to decide whether the breakdown is expanded. Because the class is
 * Serializable, serializing it also requires the objects in detailList to be serializable.
 */
package com.cmcc.wificity.violation.rank;

import java.io.Serializable;
import java.util.List;

/**
 * 排行列表bean
 * 
 */
public class RankListItemBean implements Serializable{
	private static final long serialVersionUID = 352261972281409148L;
	/**累计次数*/
	private int counts = 0;
	/**路段名称*/
	private String section;
	/**序号*/
	private int rownum;
	/**纬度*/
	private double latitude;
	/**经度*/
	private double longitude;
	/**
	 * The parser here does not set this field. It holds whatever setDist last stored, 0.0 by
	 * default.
	 */
	private double dist;
	/**是否点开*/
	private boolean isOpen = false;
	/**详情列表*/
	private List<RankDetailItemBean> detailList;
	
	private boolean isCenter = false;
	/**
	 * Returns the counts field, which is filled from the reply's "counts" key.
	 */
	public int getCount() {
		return counts;
	}
	public String getSection() {
		return section;
	}
	public int getRownum() {
		return rownum;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	/**
	 * False by default, and RankItemClickListener flips it on each arrow tap.
	 */
	public boolean isOpen() {
		return isOpen;
	}
	public void setCount(int counts) {
		this.counts = counts;
	}
	public void setSection(String section) {
		this.section = section;
	}
	public void setRownum(int rownum) {
		this.rownum = rownum;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}
	public List<RankDetailItemBean> getDetailList() {
		return detailList;
	}
	public void setDetailList(List<RankDetailItemBean> detailList) {
		this.detailList = detailList;
	}
	public double getDist() {
		return dist;
	}
	public void setDist(double dist) {
		this.dist = dist;
	}
	public boolean isCenter() {
		return isCenter;
	}
	public void setCenter(boolean isCenter) {
		this.isCenter = isCenter;
	}
	
	

}
