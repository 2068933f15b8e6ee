/*
 * Turns a web response into a list of ParkingLot in response order. Each returnData object's
 * string fields are copied, lots already held by CollectManager are marked, and coordinates and
 * distance are derived. It returns null when parsing fails, status is not "1", or returnData is
 * missing or empty.
 */
package com.cmcc.wificity.parking.load;

import android.content.Context;

import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.util.CollectManager;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ParkingLotLoadManager extends AbstractWebLoadManager {
	private Context context;

	public ParkingLotLoadManager(Context context, String url) {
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
						// The collected flag comes from matching name and area id against
						// CollectManager's lots at parse time.
						lot.setCollect(CollectManager.getInstance().isCollected(CollectManager.getInstance().lots, lot.getName(), lot.getAreaid()));

						// gps is read as "lng,lat": "106.5,29.5" gives lng 106.5 and lat 29.5, and
						// any parts after the second are ignored; both parts must parse as
						// doubles.
						if (lot.getGps() != null && !"".equals(lot.getGps())
								&& lot.getGps().split(",").length > 1) {
							lot.setLng(Double.parseDouble(lot.getGps().split(",")[0]));
							lot.setLat(Double.parseDouble(lot.getGps().split(",")[1]));
						}
						
						// The distance key is read as "distatce"; when it is absent or not
						// numeric, the distance becomes -1.
						lot.setDistance(object.optInt("distatce", -1));
						list.add(lot);
					}
				}
			}
		}
		return list;
	}
}
