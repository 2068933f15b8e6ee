package com.cmcc.wificity.app.tour;

import java.util.List;

/**
 * A page of the discounted activity list.
 */
public class SaleListBean {
	private String result_code;
	private boolean hasNext;
	private List<SaleItemBean> mList;

	public String getResult_code() { return result_code; }
	public void setResult_code(String result_code) { this.result_code = result_code; }
	public boolean isHasNext() { return hasNext; }
	public void setHasNext(boolean hasNext) { this.hasNext = hasNext; }
	public List<SaleItemBean> getmList() { return mList; }
	public void setmList(List<SaleItemBean> mList) { this.mList = mList; }
}
