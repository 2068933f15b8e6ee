package com.cmcc.wificity.movie.bean;

public final class SeatItem {
	public String hallId;
	public String loveInd;
	public String seatId;
	public String seatName;
	public String sectionId;
	public String status;
	public String offsetRow;
	public String offsetColumn;
	public String row;
	public String column;
}
