package com.cmcc.wificity.movie.bean;

public final class CinemaSeatInfo {
	public String seatType;
	public String seatName;
	public String row;
	public String column;
	public String status;
	public String seatId;
	public String hallId;
	public String sectionId;
}
