package com.cmcc.wificity.movie.bean;

public final class LowestPriceInfo {
	public String lowestPrice;
}
