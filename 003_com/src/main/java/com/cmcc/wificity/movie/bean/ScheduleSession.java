package com.cmcc.wificity.movie.bean;

import java.io.Serializable;

public final class ScheduleSession implements Serializable {
	public String seqNo;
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
