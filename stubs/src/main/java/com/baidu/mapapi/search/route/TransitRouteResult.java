// Stand-in for the Baidu map and location SDK: transit routes found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteResult extends SearchResult {
	private final List<TransitRouteLine> lines = new ArrayList<TransitRouteLine>();

	public List<TransitRouteLine> getRouteLines() {
		return lines;
	}
}
