package com.cmcc.wificity.parking.util;

import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parking screens' shared helpers: the user's position, the request parameters of the parking
 * server, and sharing a lot.
 */
public final class ParkingHelper {

	/** The last known position of the user (0 until the first fix). */
	public static double latitude;
	public static double longitude;
	/** True until the first fix after startLocation arrives. */
	public static boolean locating = true;
	public static LocationClient client;

	private static final BDLocationListener LISTENER = new BDLocationListener() {
		public void onReceiveLocation(BDLocation location) {
			if (location == null) {
				return;
			}
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			locating = false;
		}

		public void onReceivePoi(BDLocation location) {
		}
	};

	private ParkingHelper() {
	}

	public static void startLocation(Context context) {
		if (client == null) {
			client = new LocationClient(context.getApplicationContext());
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			client.setLocOption(option);
			client.registerLocationListener(LISTENER);
		}
		if (!client.isStarted()) {
			locating = true;
			client.start();
		} else {
			client.requestLocation();
		}
	}

	public static void stopLocation() {
		if (client != null) {
			client.stop();
		}
	}

	/** True when at least one lot has a position to show on the map. */
	public static boolean hasCoordinates(List<ParkingLot> lots) {
		for (ParkingLot lot : lots) {
			if (lot != null && lot.getLat() != null && lot.getLng() != null && lot.getLat() != 0.0D
					&& lot.getLng() != 0.0D) {
				return true;
			}
		}
		return false;
	}

	public static void shareLot(ParkingLot lot, Context context) {
		Intent intent = new Intent().setClassName(context, "com.cmcc.wificity.share.IntegrateShareActivity");
		intent.putExtra("share_title", lot.getName());
		intent.putExtra("share_content", lot.getName() + "：剩余车位" + lot.getLeft() + "/总共" + lot.getTotal()
				+ "，地址：" + lot.getAddress());
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static HttpEntity buildEmptyEntity() {
		return entity(new String[0]);
	}

	/** The lots to look up, as "areaid:name" pairs joined by commas. */
	public static HttpEntity buildAreaParams(String areaAndNames) {
		return entity(new String[] { "areaAndNames", areaAndNames });
	}

	public static HttpEntity buildCarportIdParams(String regionId) {
		return entity(new String[] { "areaId", regionId });
	}

	public static HttpEntity buildNameParams(String name) {
		return entity(new String[] { "name", name });
	}

	/** The lots within distance metres of the user's position. */
	public static HttpEntity buildNearbyParams(String distance) {
		return entity(new String[] { "lng", String.valueOf(longitude), "lat", String.valueOf(latitude),
				"distance", distance });
	}

	public static Map<String, String> buildPhoneParams(Context context) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", PreferenceUtils.getInstance().getSettingStr("phone", ""));
		return params;
	}

	/** The user's whole collection ("areaid:name,...") to store on the server. */
	public static Map<String, String> buildCarportParams(Context context, String carports) {
		Map<String, String> params = buildPhoneParams(context);
		params.put("carports", carports);
		return params;
	}

	private static HttpEntity entity(String[] pairs) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			list.add(new BasicNameValuePair(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]));
		}
		try {
			return new UrlEncodedFormEntity(list, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
