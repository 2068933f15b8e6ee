/*
 * Holds one process-wide Baidu map manager and location client in static fields and sets them up
 * on demand. initMap builds both, registers MapErrorListener, and applies the location options
 * only when the manager starts. A failed start or a later network error clears mapManager, so the
 * next initMap call rebuilds everything. The location fields below are only declared here; nothing
 * in this class assigns them.
 */
package com.obvalin.wifipre.common;

import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;

public final class BaiduMapHelper {

	/** 标记地图管理器 */
	public static BMapManager mapManager;

	private static LocationClientOption locationOption;

	/**
	 * Read once when the class loads, so the application instance must already exist before
	 * anything touches this class.
	 */
	public static String locatingHint = WicityApplication.getInstance_2().getString(R.string.predetermine_locationing);

	/**
	 * 当前位置的GPS点
	 */
	public static GeoPoint lastPoint;

	/** GPS点最后一次的更新时间 */
	public static long lastLocateTime = 0;

	/**
	 * 定位是的地址信息
	 */
	public static String address = null;
	/**
	 * 定位是的(街道)地址信息
	 */
	public static String district = null;

	/**
	 * 定位是的街道地址信息
	 */
	public static String street = null;

	/**
	 * 定位是的省份信息
	 */
	public static String province = null;

	/**
	 * 定位到的城市
	 */
	public static String city = null;

	/**
	 * 定位到的城市号码
	 */
	public static String cityCode = null;

	/**
	 * 定位服务的客户端
	 */
	public static LocationClient locationClient = null;

	/**
	 * 初始化
	 * 
	 * @return 初始化是否成功
	 */
	public static boolean initMap() {
		boolean ret = true;
		// A non-null manager makes this call a no-op that returns true. The manager is null on
		// first use, after a failed start, or after a network error.
		if (mapManager == null) {
			mapManager = new BMapManager(WicityApplication.getInstance_2());
			locationClient = new LocationClient(WicityApplication.getInstance_2());
			locationOption = locationClient.getLocOption();
			boolean inited = mapManager.init(new MapErrorListener());
			// 设置百度定位的ak密钥
			locationClient.setAK("YOUR_BAIDU_AK");
			// Options are applied only when both init and start succeed. Otherwise the manager is
			// dropped so a later call can retry, and that retry replaces the location client
			// created above.
			if (inited && mapManager.start()) {
				// 设置扫描时间间隔
				locationOption.setScanSpan(5);
				// 设置定位精度范围
				locationOption.setPoiDistance(5);
				locationClient.setLocOption(locationOption);
			} else {
				mapManager = null;
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * mapManager设置网络错误监听
	 */
	static final class MapErrorListener implements MKGeneralListener {
		// 网络连接错误
		@Override
		public final void onGetNetworkState(int errorCode) {
			// Clearing the shared manager forces the next initMap call to build a new one.
			mapManager = null;
			Toast.makeText(WicityApplication.getInstance_2().getApplicationContext(), R.string.predetermine_timeout_try_later,
					Toast.LENGTH_LONG).show();
		}

		// 验证失败
		@Override
		public final void onGetPermissionState(int iError) {
			System.out.println("iError" + iError);
			// 授权Key错误：
			if (iError == 300) {
				Toast.makeText(WicityApplication.getInstance_2().getApplicationContext(),
						R.string.predetermine_bmap_back_error_300, Toast.LENGTH_LONG).show();
			}
		}
	}

}
