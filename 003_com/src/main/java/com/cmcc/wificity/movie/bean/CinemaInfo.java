package com.cmcc.wificity.movie.bean;

public final class CinemaInfo {
	public String address;
	public String distance;
	public String cinemaId;
	public String cinemaName;
	public String firmId;
	public String latitude;
	public String longitude;
	public String lowestPrice;
	public String onlineSeatFlag;
	public String phone;
	public String remainNum;
	public String ticketFlag;
}
