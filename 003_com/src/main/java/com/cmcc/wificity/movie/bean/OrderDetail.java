package com.cmcc.wificity.movie.bean;

public final class OrderDetail {
	public String backUrl;
	public String orderId;
}
