/*
 * Extends GoodsBean with two more String fields, a sale image and a sales id, each read and
 * written through a plain accessor.
 */
package com.cmcc.wificity.sjgo.bean;

import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;

public class RemaiTuiJianBean extends GoodsBean {

	private String saleImg;
	private String salesId;

	public String getSaleImg() {
		return saleImg;
	}

	public String getSalesId() {
		return salesId;
	}

	public void setSaleImg(String saleImg) {
		this.saleImg = saleImg;
	}

	public void setSalesId(String salesId) {
		this.salesId = salesId;
	}

}
