// Stand-in for the Baidu map and location SDK: a stop or step of a route of the old search API.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKStep {
	private String content;
	private GeoPoint point;

	public String getContent() {
		return content;
	}

	public GeoPoint getPoint() {
		return point;
	}
}
