package com.cmcc.wificity.movie.bean;

public final class SimpleResult {
	public String code;
	public String message;
	public String page;
	public String result;
}
