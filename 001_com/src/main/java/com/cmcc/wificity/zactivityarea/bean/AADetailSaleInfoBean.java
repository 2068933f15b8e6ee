package com.cmcc.wificity.zactivityarea.bean;

/** One product of a flash sale (ams_pref_prod_detail_req): what it is, its price, times and buy link. */
public class AADetailSaleInfoBean {

	private String returnCode;
	private String serverName;
	private String errorMsg;
	private String cinema;
	private String number;
	private String time;
	private String prodId;
	private String prodName;
	private String prodDesc;
	private String prodImg;
	private String prodPrice;
	private String androidBuyLink;
	private String webBuyLink;
	private String wapBuyLink;
	private String iosBuyLink;
	private String curTime;
	private String prodEndTime;
	private String actSts;

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getCinema() {
		return cinema;
	}

	public void setCinema(String cinema) {
		this.cinema = cinema;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public String getProdDesc() {
		return prodDesc;
	}

	public void setProdDesc(String prodDesc) {
		this.prodDesc = prodDesc;
	}

	public String getProdImg() {
		return prodImg;
	}

	public void setProdImg(String prodImg) {
		this.prodImg = prodImg;
	}

	public String getProdPrice() {
		return prodPrice;
	}

	public void setProdPrice(String prodPrice) {
		this.prodPrice = prodPrice;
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

	public void setActSts(String actSts) {
		this.actSts = actSts;
	}
}
