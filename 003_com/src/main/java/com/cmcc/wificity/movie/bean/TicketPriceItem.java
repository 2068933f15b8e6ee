package com.cmcc.wificity.movie.bean;

public final class TicketPriceItem {
	public String id;
	public String periodDate;
	public String ticketPrice;
	public String type;
	public String format;
	public String name;
}
