package com.cmcc.wificity.movie.bean;

public final class CinemaBean {
	public String firmId;
	public String cinemaName;
	public String address;
	public String phone;
	public String latitude;
	public String longitude;
	public String distance;
	public String cinemaId;
	public String lowestPrice;
	public String onlineSeatFlag;
	public String remainNum;
	public String tTicketFlag;
}
