/*
 * Turns a JSON array of city areas into a list of CQCityBean objects for the web load manager. It
 * shows the 重庆市 entry under the name 主城区 and drops any name that AddressUtil.isFiltered rejects.
 * Entries whose state is "1" come first and the rest follow, each group in input order.
 */
package com.cmcc.wificity.activity.city;

import android.content.Context;

import com.cmcc.wificity.activity.bean.CQCityBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.AddressUtil;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CityListManager extends AbstractWebLoadManager {
	public CityListManager(Context context, String url) {
		super(context, url, null);
	}

	@Override
	protected final Object paserJSON(String jsonStr) {	
		// Stays null when the text does not parse to a non-empty array, so callers get null rather
		// than an empty list.
		List<CQCityBean> list = null;

		JSONArray jsonArray = DataUtils.stringToJsonArray(jsonStr);
		
		if (jsonArray == null || jsonArray == null || jsonArray.length() == 0) {
			return list;
		}
		
		list = new ArrayList<CQCityBean>();
		List<CQCityBean> list2 = new ArrayList<CQCityBean>();
		
		for (int i = 0; i < jsonArray.length(); i++) {
			CQCityBean cqCityBean = new CQCityBean();
			JSONObject jsonObject = jsonArray.optJSONObject(i);
			cqCityBean.setAreaCode(jsonObject.optString("areaCode"));
			
			String areaName = jsonObject.optString("areaName");
			// Only the displayed name changes; the filter check below still uses the original
			// areaName.
			if ("重庆市".equals(areaName)) {
				cqCityBean.setAreaName("主城区");
			} else {
				cqCityBean.setAreaName(jsonObject.optString("areaName"));
			}

			cqCityBean.setNote(jsonObject.optString("note"));
			cqCityBean.setSate(jsonObject.optString("state"));

			// 要过滤的城市过滤掉
			AddressUtil.getInstance();
			if (!AddressUtil.isFiltered(areaName)){
				//状态为1的放到前边去，其他放到后边去
				if("1".equals(jsonObject.optString("state"))){
					list.add(cqCityBean);
				}else{
					list2.add(cqCityBean);
				}
			}
		}

		// Appending list2 after list gives the state-1-first order. For example, A, B and C with
		// states 0, 1 and 0 come out as B, A, C.
		for (int i = 0; i < list2.size(); i++) {
			list.add(list2.get(i));
		}
	
		return list;
	}

}
