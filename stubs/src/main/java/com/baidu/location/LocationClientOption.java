// Stand-in for the Baidu map and location SDK: options of a location request.
package com.baidu.location;

public class LocationClientOption {
	public static final int GpsFirst = 1;
	public static final int NetWorkFirst = 2;
	private boolean openGps;
	private String coorType;
	private int scanSpan;
	private String addrType;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void disableCache(boolean value) {
	}

	public void setPoiDistance(int value) {
	}

	public void setPoiExtraInfo(boolean value) {
	}

	public void setPoiNumber(int value) {
	}

	public void setPriority(int value) {
	}

	public void setServiceName(String value) {
	}
}
