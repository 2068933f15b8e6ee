package com.cmcc.wificity.movie.bean;

import java.util.List;

public final class SeatMapResult {
	public String code;
	public String message;
	public String page;
	public List<SeatItem> seats;
}
