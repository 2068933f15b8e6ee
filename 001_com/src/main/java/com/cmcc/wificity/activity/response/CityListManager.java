/*
 * Parses a JSON array of areas into a list of CQCityBean. Areas whose state is "1" come first and
 * all others follow them, and any area AddressUtil reports as filtered is dropped. Null is
 * returned when the array is missing or empty.
 */
package com.cmcc.wificity.activity.response;

import android.content.Context;

import com.cmcc.wificity.activity.bean.CQCityBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.AddressUtil;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 城市列表返回解析
 */
public final class CityListManager extends AbstractWebLoadManager {

	public CityListManager(Context context, String method) {
		super(context, method, null);
	}

	@Override
	protected Object paserJSON(String value) {				
		JSONArray jsonArray = DataUtils.stringToJsonArray(value);
		List<CQCityBean> listCity = null;
		// A null or empty array yields null rather than an empty list, so callers must check for
		// null.
		if(jsonArray != null && jsonArray.length() !=0) {
			listCity = new ArrayList<CQCityBean>();
			List<CQCityBean> chongqingForeginCities = new ArrayList<CQCityBean>();
			for (int i = 0; i<jsonArray.length(); i++) {
				CQCityBean cBean = new CQCityBean();
				JSONObject object = jsonArray.optJSONObject(i);
				cBean.setAreaCode(object.optString("areaCode"));
				String areaName = object.optString("areaName");
				// Only the exact name "重庆市" is shown as "主城区"; the filter check below still tests
				// the original name.
				boolean isZhuchengqu = ("重庆市".equals(areaName));
				if (isZhuchengqu) {
					cBean.setAreaName("主城区");
				}else{				
					cBean.setAreaName(object.optString("areaName"));
				}
				cBean.setNote(object.optString("note"));
				cBean.setSate(object.optString("state"));
				AddressUtil.getInstance();
				// Filtered areas are skipped after the bean is built, so they reach neither list,
				// whatever their state.
				if (AddressUtil.isFiltered(areaName)) {
					// 过滤
					continue;
				}
				// state为"1"的城市排在前面，其余的追加在后面
				if("1".equals(object.optString("state"))){
					listCity.add(cBean);
				}else{
					chongqingForeginCities.add(cBean);
				}				
			}
			// Appending afterwards keeps input order within each group. For example, states
			// "0","1","1" in that order give the two "1" entries first, then the "0" one.
			for (int i = 0; i < chongqingForeginCities.size(); i++) {
				listCity.add(chongqingForeginCities.get(i));
			}
		}
		return listCity;
	}

}
