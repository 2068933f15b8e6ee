package com.cmcc.wificity.movie.bean;

public final class OrderResult {
	public String code;
	public String message;
	public String page;
	public OrderDetail detail;
}
