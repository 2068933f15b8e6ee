/*
 * Fetches areas grouped under several keys and packs them into one AreaAddressInfoObject, the only
 * item of the response. The caller sets the public listener and passes this object as the
 * UcConnect callback. onResult runs parseResponse, which hands the data text to parseData, and
 * notifies the listener itself only when the reply has no data. A null or non-JSON reply reaches
 * the listener as null.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.AddressInfoObject;
import com.obvalin.universitycommunity.model.AreaAddressInfoObject;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.logging.DebugLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询按区域分组的城市列表
 */
public final class QueryAreaGroupedRequest extends BaseRequest implements UcConnect.ResponseCallback {
	public MobileRequest params;
	/**
	 * Must be set before the reply arrives; each notification checks it for null and is skipped
	 * otherwise.
	 */
	public ResponseListener listener;
	
	public QueryAreaGroupedRequest(String type) {
		params = new MobileRequest("queryAreaList");
		params.addParam("type", type);
	}
	
	@Override
	public final void onResult(String result) {
		if(result != null) {
			super.parseResponse(result);
			try {
				JSONObject jobj = new JSONObject(result);				
				if(!jobj.has("data")) {		// 不带data的通信直接通知回调函数
					if (listener != null) {
						listener.onResponseComplete(response);
					}
				}
			}catch (JSONException e) {
				e.printStackTrace();
				if (listener != null) {
					listener.onResponseComplete(null);
				}
			}
		} else {
			if (listener != null) {
				listener.onResponseComplete(null);
			}
		}
		
		DebugLogger.logInfo(this.getClass().getSimpleName(), "接口返回的数据：" + result);
	}
	
	/**
	 * Builds one AddressInfoObject per array element, each inside its own try, so an element that
	 * is not an object is skipped and the rest still parse. For example [a, 5, b] gives a list of
	 * two, and a null array gives an empty list.
	 */
	private static List<AddressInfoObject> parseAreaList(JSONArray array) {
		List<AddressInfoObject> responseList = new ArrayList<AddressInfoObject>();
		
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject object = array.getJSONObject(i);
					AddressInfoObject addressInfo = new AddressInfoObject();
					if (object.has("areaId")) {
						addressInfo.areaId = object.getString("areaId");
					}
					if (object.has("shortName")) {
						addressInfo.shortName = object.getString("shortName");
					}
					if (object.has("fullName")) {
						addressInfo.fullName = object.getString("fullName");
					}
					if (object.has("parentId")) {
						addressInfo.parentId = object.getString("parentId");
					}
					if (object.has("areaType")) {
						addressInfo.areaType = object.getString("areaType");
					}
					if (object.has("pyName")) {	// 全拼
						addressInfo.pyName = object.getString("pyName");
					}
					if (object.has("shortpy")) {	// 简拼
						addressInfo.shortpy = object.getString("shortpy");
					}
					if (object.has("hot")) {
						addressInfo.hot = object.getString("hot");
					}
					responseList.add(addressInfo);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			return responseList;
		}
		
		return responseList;
	}
	
	@Override
	public final void parseData(String json) {
		try {
			if ("200".equals(response.firstText)) {
				response.items = new ArrayList<>();
				AreaAddressInfoObject area = new AreaAddressInfoObject();
				// The area is added before any group is read, so an exception in a later group
				// still leaves the groups read so far in the item.
				response.items.add(area);
				
				JSONObject jobj = new JSONObject(json);			
				// Each key fills one field; a missing key leaves its field at the
				// AreaAddressInfoObject default, and a value that is not an array throws and skips
				// every group after it.
				if (jobj.has("hot")) {
					area.hotCity = parseAreaList(jobj.getJSONArray("hot"));
				}
				if (jobj.has("municipality")) {
					area.zxCity = parseAreaList(jobj.getJSONArray("municipality"));
				}
				if (jobj.has("hbdb")) {
					area.hbdbProvince = parseAreaList(jobj.getJSONArray("hbdb"));
				}
				if (jobj.has("hd")) {
					area.hddqProvince = parseAreaList(jobj.getJSONArray("hd"));
				}
				if (jobj.has("hnhz")) {
					area.hnhzProvince = parseAreaList(jobj.getJSONArray("hnhz"));
				}
				if (jobj.has("xbxn")) {
					area.xbxnProvince = parseAreaList(jobj.getJSONArray("xbxn"));
				}
				if (jobj.has("allCity")) {
					area.allCitys = parseAreaList(jobj.getJSONArray("allCity"));
				}				
			}							
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// Reached after exceptions too, with the area filled as far as parsing got.
		if (listener != null) {
			listener.onResponseComplete(response);
		}
	}
}
