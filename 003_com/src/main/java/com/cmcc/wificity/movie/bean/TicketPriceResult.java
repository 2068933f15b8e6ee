package com.cmcc.wificity.movie.bean;

import java.util.List;

public final class TicketPriceResult {
	public String code;
	public String message;
	public String page;
	public List<TicketPriceItem> prices;
}
