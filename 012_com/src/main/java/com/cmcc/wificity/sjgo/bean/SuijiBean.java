/*
 * Extends GoodsBean with one String, favId, read and written through a plain accessor pair.
 */
package com.cmcc.wificity.sjgo.bean;

import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;

public class SuijiBean extends GoodsBean {

	private String favId;

	public String getFavId() {
		return favId;
	}

	public void setFavId(String favId) {
		this.favId = favId;
	}
}
