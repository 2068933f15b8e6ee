package com.cmcc.wificity.zactivityarea.bean;

/** One product of a preferential (sale) activity (ams_pref_info_list_req). */
public class SaleInfoBean {

	private String returnCode;
	private String serverName;
	private String errorMsg;
	private int totalResults;
	private String productId;
	private String productName;
	private String actSts;
	private String startTime;
	private String endTime;
	private String productPic;
	private double price;
	private String isTop;
	private String androidBuyLink;
	private String webBuyLink;
	private String wapBuyLink;
	private String iosBuyLink;
	private String curTime;
	private String prodEndTime;

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public int getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getActSts() {
		return actSts;
	}

	public void setActSts(String actSts) {
		this.actSts = actSts;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getProductPic() {
		return productPic;
	}

	public void setProductPic(String productPic) {
		this.productPic = productPic;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setIsTop(String isTop) {
		this.isTop = isTop;
	}

	public String getAndroidBuyLink() {
		return androidBuyLink;
	}

	public void setAndroidBuyLink(String androidBuyLink) {
		this.androidBuyLink = androidBuyLink;
	}

	public void setWebBuyLink(String webBuyLink) {
		this.webBuyLink = webBuyLink;
	}

	public void setWapBuyLink(String wapBuyLink) {
		this.wapBuyLink = wapBuyLink;
	}

	public void setIosBuyLink(String iosBuyLink) {
		this.iosBuyLink = iosBuyLink;
	}

	public String getCurTime() {
		return curTime;
	}

	public void setCurTime(String curTime) {
		this.curTime = curTime;
	}

	public String getProdEndTime() {
		return prodEndTime;
	}

	public void setProdEndTime(String prodEndTime) {
		this.prodEndTime = prodEndTime;
	}
}
