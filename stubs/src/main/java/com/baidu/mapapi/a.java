// Stand-in for the Baidu map and location SDK: its internal holder of the context the map runs in (a() = the holder, b = the context).
package com.baidu.mapapi;

import android.content.Context;

public class a {
	private static final a INSTANCE = new a();

	Context b;

	public static a a() {
		return INSTANCE;
	}
}
