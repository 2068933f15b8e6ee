/*
 * Extends GoodsBean with a promotion id and promotion image, which HotSalesLoadManager fills from
 * salesId and salesImg.
 */
package com.cmcc.wificity.activity.fragment;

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
