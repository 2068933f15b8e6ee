/*
 * Helpers around the last Baidu location fix: cacheLocation stores it in BaiduMapHelper's static
 * fields, and getRecentGeoPoint returns it while it is at most two minutes old. GeoPoints hold
 * micro-degrees, which are degrees times 1,000,000. Other helpers map a Baidu point back to GCJ
 * coordinates and format distances.
 */
package com.obvalin.wifipre.util;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.utils.CoordinateConvert;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.obvalin.wifipre.common.BaiduMapHelper;

import java.math.BigDecimal;

/**
 * 百度定位相关工具类
 */
public final class LocationUtils {

	/**
	 * 判断上次定位时间距离当前是否在2分钟内
	 * 
	 * @return 若在2分钟内，返回上次定位坐标
	 */
	public static GeoPoint getRecentGeoPoint() {
		if (System.currentTimeMillis() - BaiduMapHelper.lastLocateTime <= 120000L) {
			return BaiduMapHelper.lastPoint;
		}
		return null;
	}

	/**
	 * 百度坐标转换成国测局坐标
	 * 
	 * @param baiduPoint 百度坐标
	 * @return 国测局坐标
	 */
	public static GeoPoint fromBaiduToGcj(GeoPoint baiduPoint) {
		// The reverse is approximated by converting the input forward and subtracting that offset,
		// giving input*2 - forward. Example: an input of 1000 whose forward result is 1006 yields
		// 994.
		GeoPoint gcjPoint = CoordinateConvert.fromGcjToBaidu(baiduPoint);
		int latitude = baiduPoint.getLatitudeE6() * 2
				- gcjPoint.getLatitudeE6();
		int longitude = baiduPoint.getLongitudeE6() * 2
				- gcjPoint.getLongitudeE6();
		return new GeoPoint(latitude, longitude);
	}

	/**
	 * 输入两个坐标，返回它们之间距离
	 * @param latitude1
	 *            坐标1的纬度
	 * @param longitude1
	 *            坐标1的经度
	 * @param latitude2
	 *            坐标2的纬度
	 * @param longitude2
	 *            坐标2的经度
	 * @return
	 */
	public static String getDistanceText(double latitude1, double longitude1,
			double latitude2, double longitude2) {
		double radLat1 = toRadians(latitude1);
		double radLat2 = toRadians(latitude2);
		double a = radLat1 - radLat2;
		double b = toRadians(longitude1) - toRadians(longitude2);
		// This is the haversine formula, so s is the central angle in radians before it is scaled
		// by the Earth radius in kilometres.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));
		s = s * 6378.137;// EARTH_RADIUS;
		// Example: 1.23456 km becomes 12346 after rounding, then long division by 10 gives 1234
		// metres.
		s = Math.round(s * 10000) / 10; // 单位：米

		String distance;

		// Distances under 1000 metres show whole metres, and longer ones show kilometres rounded
		// half-up to two decimals.
		if ((int) ((s / 1000)) == 0) {
			distance = new StringBuilder().append((int) s).append("米")
					.toString();
		} else {
			BigDecimal kilometres = new BigDecimal(s / 1000);
			distance = new StringBuilder()
					.append(kilometres.setScale(2, BigDecimal.ROUND_HALF_UP)
							.doubleValue()).append("千米").toString();
		}
		return distance;
	}

	private static double toRadians(double degrees) {
		return Math.PI * degrees / 180;
	}

	// 缓存最近一次本地化返回的地址信息
	public static void cacheLocation(BDLocation location) {
		BaiduMapHelper.lastLocateTime = System.currentTimeMillis();
		int locatePointLatY = (int) (location.getLatitude() * 1E6);
		int locatePointLonX = (int) (location.getLongitude() * 1E6);

		BaiduMapHelper.lastPoint = new GeoPoint(locatePointLatY, locatePointLonX);
	}

}
