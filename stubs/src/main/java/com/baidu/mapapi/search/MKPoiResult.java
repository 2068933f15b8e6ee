// Stand-in for the Baidu map and location SDK: places found by the old search API.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKPoiResult {
	private final ArrayList<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();

	public int getCurrentNumPois() {
		return pois.size();
	}

	public MKPoiInfo getPoi(int index) {
		return pois.get(index);
	}

	public ArrayList<MKPoiInfo> getAllPoi() {
		return pois;
	}
}
