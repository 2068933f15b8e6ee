package com.cmcc.wificity.app.tour.ticket;

import java.util.List;

/**
 * The detail of a ticket activity (getActivityDetail).
 */
public class ActivityBean {
	private String result_code;
	private String activityAbout;
	private String activityAddress;
	private String activityId;
	private String activityIntroduce;
	private String activityMobilePhone;
	private String activityName;
	private String activityTicketingNotice;
	private String activityTrafficRoute;
	private int activityIsOrder;
	private int activityNowTicket;
	private String activityTicketPrice;
	private String activityVipPrice;
	private long activityExpTime;
	private long activityNowDate;
	private long activityStartDate;
	private String isKd;
	private double postage;
	private List<PhotoBean> mPhotoList;
	private List<PriceBean> mPriceList;

	public String getResult_code() { return result_code; }
	public void setResult_code(String result_code) { this.result_code = result_code; }
	public String getActivityAbout() { return activityAbout; }
	public void setActivityAbout(String activityAbout) { this.activityAbout = activityAbout; }
	public String getActivityAddress() { return activityAddress; }
	public void setActivityAddress(String activityAddress) { this.activityAddress = activityAddress; }
	public void setActivityId(String activityId) { this.activityId = activityId; }
	public String getActivityIntroduce() { return activityIntroduce; }
	public void setActivityIntroduce(String activityIntroduce) { this.activityIntroduce = activityIntroduce; }
	public String getActivityMobilePhone() { return activityMobilePhone; }
	public void setActivityMobilePhone(String activityMobilePhone) { this.activityMobilePhone = activityMobilePhone; }
	public void setActivityName(String activityName) { this.activityName = activityName; }
	public String getActivityTicketingNotice() { return activityTicketingNotice; }
	public void setActivityTicketingNotice(String notice) { this.activityTicketingNotice = notice; }
	public String getActivityTrafficRoute() { return activityTrafficRoute; }
	public void setActivityTrafficRoute(String route) { this.activityTrafficRoute = route; }
	public int getActivityIsOrder() { return activityIsOrder; }
	public void setActivityIsOrder(int activityIsOrder) { this.activityIsOrder = activityIsOrder; }
	public int getActivityNowTicket() { return activityNowTicket; }
	public void setActivityNowTicket(int activityNowTicket) { this.activityNowTicket = activityNowTicket; }
	public String getActivityTicketPrice() { return activityTicketPrice; }
	public void setActivityTicketPrice(String price) { this.activityTicketPrice = price; }
	public String getActivityVipPrice() { return activityVipPrice; }
	public void setActivityVipPrice(String price) { this.activityVipPrice = price; }
	public long getActivityExpTime() { return activityExpTime; }
	public void setActivityExpTime(long activityExpTime) { this.activityExpTime = activityExpTime; }
	public long getActivityNowDate() { return activityNowDate; }
	public void setActivityNowDate(long activityNowDate) { this.activityNowDate = activityNowDate; }
	public long getActivityStartDate() { return activityStartDate; }
	public void setActivityStartDate(long activityStartDate) { this.activityStartDate = activityStartDate; }
	public String getIsKd() { return isKd; }
	public void setIsKd(String isKd) { this.isKd = isKd; }
	public double getPostage() { return postage; }
	public void setPostage(double postage) { this.postage = postage; }
	public List<PhotoBean> getmPhotoList() { return mPhotoList; }
	public void setmPhotoList(List<PhotoBean> mPhotoList) { this.mPhotoList = mPhotoList; }
	public List<PriceBean> getmPriceList() { return mPriceList; }
	public void setmPriceList(List<PriceBean> mPriceList) { this.mPriceList = mPriceList; }
}
