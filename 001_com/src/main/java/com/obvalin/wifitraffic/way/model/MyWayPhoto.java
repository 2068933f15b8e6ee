package com.obvalin.wifitraffic.way.model;

/** A crossing's road photo (queryImgUrl): the picture and its thumbnail. */
public class MyWayPhoto {
	public String imageUrl;
	public String thumbUrl;
}
