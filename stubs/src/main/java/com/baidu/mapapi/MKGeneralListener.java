// Stand-in for the Baidu map and location SDK: network and key state of the old map SDK.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
