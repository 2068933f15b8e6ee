// Stand-in for the Baidu map and location SDK: a place found by the old search API.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPoiInfo {
	public String uid;
	public String name;
	public String address;
	public String city;
	public String phoneNum;
	public int ePoiType;
	public GeoPoint pt;
}
