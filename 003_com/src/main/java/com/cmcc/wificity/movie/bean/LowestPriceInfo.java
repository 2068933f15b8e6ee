package com.cmcc.wificity.movie.bean;

import java.io.Serializable;

public final class LowestPriceInfo implements Serializable {
	public String lowestPrice;
}
