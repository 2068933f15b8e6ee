package com.cmcc.wificity.movie.bean;

public final class ScheduleBean {
	public String seqno;
	public String firmId;
	public String scheduleTime;
	public String endTime;
	public String copyType;
	public String hallName;
	public String price;
	public String discountPrice;
	public String onlineSeatFlag;
	public String saleFlag;
}
