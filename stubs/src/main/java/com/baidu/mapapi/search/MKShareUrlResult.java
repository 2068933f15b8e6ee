// Stand-in for the Baidu map and location SDK: a share link.
package com.baidu.mapapi.search;

public class MKShareUrlResult {
	public String url;
}
