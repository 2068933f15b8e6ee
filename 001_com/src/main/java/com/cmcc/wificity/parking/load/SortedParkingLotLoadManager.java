/*
 * Parses the same response format and fields as ParkingLotLoadManager but returns the lots ordered
 * by ParkingLot.compareTo. It returns null when parsing fails, status is not "1", or returnData is
 * missing or empty.
 */
package com.cmcc.wificity.parking.load;

import android.content.Context;

import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.util.CollectManager;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SortedParkingLotLoadManager extends AbstractWebLoadManager {
	private Context context;

	public SortedParkingLotLoadManager(Context context, String url) {
		super(context, url);
		this.context = context;
	}

	@Override
	protected Object paserJSON(String result) {
		List<ParkingLot> list = null;
		JSONObject obj = DataUtils.stringToJsonObject(result);
		if (obj != null) {
			String status = obj.optString("status");
			if ("1".equals(status)) {
				JSONArray array = obj.optJSONArray("returnData");
				if (array != null && array.length() > 0) {
					list = new ArrayList<ParkingLot>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.optJSONObject(i);
						if (object == null)
							continue;
						ParkingLot lot = new ParkingLot();
						lot.setId(object.optString("id"));
						lot.setName(object.optString("name"));
						lot.setTotal(object.optString("total"));
						lot.setLeft(object.optString("left"));
						lot.setTime(object.optString("time"));
						lot.setStatus(object.optString("status"));
						lot.setAddress(object.optString("address"));
						lot.setGps(object.optString("gps"));
						lot.setAreaid(object.optString("area"));
						// Marks the lot as collected when CollectManager's lots hold an entry with
						// the same name and area id.
						lot.setCollect(CollectManager.getInstance().isCollected(
								CollectManager.getInstance().lots,
								lot.getName(), lot.getAreaid()));

						// Coordinates come from gps as "lng,lat"; without two comma-separated
						// parts, lng and lat stay null and compareTo treats the lot as unlocated.
						if (lot.getGps() != null && !"".equals(lot.getGps())
								&& lot.getGps().split(",").length > 1) {
							lot.setLng(Double.parseDouble(lot.getGps().split(
									",")[0]));
							lot.setLat(Double.parseDouble(lot.getGps().split(
									",")[1]));
						}

						// A located lot without the distance key gets -1, so against distance 50
						// compareTo gives -51. Within its free-space group, it sorts ahead of
						// every located lot with a non-negative distance.
						lot.setDistance(object.optInt("distatce", -1));
						list.add(lot);
						// Sorting after each add keeps the list ordered.
						Collections.sort(list);
					}
				}
			}
		}
		return list;
	}
}
