package com.cmcc.wificity.movie.bean;

public final class PhotoItem {
	public String url;
}
