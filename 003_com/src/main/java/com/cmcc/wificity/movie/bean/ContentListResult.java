package com.cmcc.wificity.movie.bean;

import java.util.List;

public final class ContentListResult {
	public String code;
	public String message;
	public String page;
	public List<String> contents;
}
