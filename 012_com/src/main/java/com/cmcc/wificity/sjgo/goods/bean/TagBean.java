/*
 * Holds a tag's id, name and image plus the goods listed under that tag.
 */
package com.cmcc.wificity.sjgo.goods.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagBean implements Serializable {
	private String tagId;
	private String tagName;
	private String img;
	/**
	 * Empty list at construction; the setter can replace it with the caller's list or with null.
	 */
	private List<GoodsBean> goodsListBean = new ArrayList<>();
	private static final long serialVersionUID = 1L;
	/**
	 * The key for img is "image"; the data and pagination keys have no same-named field in this
	 * class.
	 */
	public static final String JIMG = "image";
	public static final String JDATA = "data";
	public static final String JPAGINATION = "pagination";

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
