/*
 * Holds one seat's row, column, name and status, with the response code, message, page and result
 * strings.
 */
package com.cmcc.wificity.movie.bean;

public final class SeatInfoBean {

	public String status;
	public String row;
	public String seatName;
	public String column;
	public String code;
	public String message;
	public String page;
	public String result;
}
