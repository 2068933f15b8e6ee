/*
 * Serializable category with an id, name, image and its goods; the J constants name the JSON keys
 * for data, image and pagination.
 */
package com.cmcc.wificity.activity.fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 * 
 */
public class TagBean implements Serializable {

	public static final String JDATA = "data";
	public static final String JIMG = "image";
	private static final long serialVersionUID = 1L;
	public static final String JPAGINATION = "pagination";
	/**
	 * Starts as an empty list, so getGoodsListBean returns non-null unless setGoodsListBean is
	 * given null. The getter hands back this same list, so callers' changes show up here.
	 */
	private List<GoodsBean> goodsListBean = new ArrayList<GoodsBean>();

	private String img;
	private String tagId;
	private String tagName;

	public List<GoodsBean> getGoodsListBean() {
		return goodsListBean;
	}

	public String getImg() {
		return img;
	}

	public String getTagId() {
		return tagId;
	}

	public String getTagName() {
		return tagName;
	}


	public void setGoodsListBean(List<GoodsBean> goodsListBean) {
		this.goodsListBean = goodsListBean;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

}
