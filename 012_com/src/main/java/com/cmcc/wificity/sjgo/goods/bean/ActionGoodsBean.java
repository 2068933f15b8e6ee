/*
 * Adds an activity's own id, timing, image, integer type and goods list to a goods bean. It
 * overrides the actId, now and startTime accessors to use its own fields, so any caller holding it
 * as a GoodsBean reads and writes these fields, not the parent's copies.
 */
package com.cmcc.wificity.sjgo.goods.bean;

import java.util.ArrayList;
import java.util.List;

public class ActionGoodsBean extends GoodsBean {
	/**
	 * Starts as an empty list; the setter swaps in the caller's list, which may be null.
	 */
	private List<GoodsBean> goodsListBean = new ArrayList<>();

	private String actId;
	private long now;
	private long startTime;
	private String actImage;
	private int activityType;

	private static final long serialVersionUID = 1L;
	public static final String JACTIVITYTYPE = "activityType";
	public static final String JACTID = "actId";
	public static final String JNOW = "now";
	public static final String JSTARTTIME = "startTime";
	public static final String JACTIMAGE = "actPic";
	public static final String JGOODSLIST = "goods";

	@Override
	public String getActId() {
		return actId;
	}

	public String getActImage() {
		return actImage;
	}

	/**
	 * Separate from the inherited getActivityType, which returns the parent's String field; the
	 * two values are stored and set independently.
	 */
	public int getActionActivityType() {
		return activityType;
	}

	public List<GoodsBean> getGoodsListBean() {
		return goodsListBean;
	}

	@Override
	public long getNow() {
		return now;
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	@Override
	public void setActId(String actId) {
		this.actId = actId;
	}

	public void setActImage(String actImage) {
		this.actImage = actImage;
	}

	public void setActionActivityType(int activityType) {
		this.activityType = activityType;
	}

	public void setGoodsListBean(List<GoodsBean> goodsListBean) {
		this.goodsListBean = goodsListBean;
	}

	@Override
	public void setNow(long now) {
		this.now = now;
	}

	@Override
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
}
