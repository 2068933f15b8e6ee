package com.cmcc.wificity.violation.bean;

import java.util.List;

/**
 * The car-owner services: the top row and the grid.
 */
public class ViolationCarServiceBean {
	private List<ViolationCarServiceItem> topSrv;
	private List<ViolationCarServiceItem> itemSrv;

	public List<ViolationCarServiceItem> getTopSrv() {
		return topSrv;
	}

	public void setTopSrv(List<ViolationCarServiceItem> topSrv) {
		this.topSrv = topSrv;
	}

	public List<ViolationCarServiceItem> getItemSrv() {
		return itemSrv;
	}

	public void setItemSrv(List<ViolationCarServiceItem> itemSrv) {
		this.itemSrv = itemSrv;
	}
}
