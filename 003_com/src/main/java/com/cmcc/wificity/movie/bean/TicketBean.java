/*
 * Holds one ticket's id, name, status, price, title, type and period date, all as strings.
 */
package com.cmcc.wificity.movie.bean;

/**
 * 电影选票
 * 
 * 
 */
public final  class TicketBean {
	public String ticketName;
	public String ticketId;
	public String ticketStatus;
	public String ticketPrice;
	public String title;
	public String id;
	public String periodDate;
	public String type;
}
