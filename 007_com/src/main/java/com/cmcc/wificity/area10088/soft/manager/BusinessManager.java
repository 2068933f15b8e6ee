package com.cmcc.wificity.area10088.soft.manager;

import android.content.Context;

import com.cmcc.wificity.area10088.soft.bean.business.BusinessDetail;
import com.cmcc.wificity.area10088.soft.bean.business.BusinessType;
import com.cmcc.wificity.area10088.soft.bean.tariff.TariffSummary;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Loads the tariff tables (tariffAction, flowAction, ...) and the add-on businesses by type. */
public final class BusinessManager {
	private static final BusinessManager instance = new BusinessManager();

	public static BusinessManager getInstance() {
		return instance;
	}

	/** The table of one action (e.g. tariffAction: the 4G tariffs, with the user's current one). */
	public void load(Context context, String action, AbstractWebLoadManager.OnWebLoadListener<ApiResponse<BusinessDetail>> listener) {
		new ZoneLoader<BusinessDetail>(context) {
			@Override
			BusinessDetail parseResult(JSONObject answer) throws JSONException {
				JSONObject detail = first(answer);
				return detail == null ? null : parseDetail(detail);
			}
		}.load(listener, AppFlags.buildEntity(action));
	}

	public void loadBusinessTypes(Context context, AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<BusinessType>>> listener) {
		new ZoneLoader<List<BusinessType>>(context) {
			@Override
			List<BusinessType> parseResult(JSONObject answer) throws JSONException {
				List<BusinessType> types = new ArrayList<BusinessType>();
				JSONArray list = answer.optJSONArray("result");
				for (int i = 0; list != null && i < list.length(); i++) {
					BusinessType type = new BusinessType();
					type.code = list.getJSONObject(i).optString("CODE");
					type.name = list.getJSONObject(i).optString("NAME");
					types.add(type);
				}
				return types;
			}
		}.load(listener, AppFlags.buildEntity("businessTypeAction"));
	}

	public void loadBusinessDetails(Context context, String busiType, AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<BusinessDetail>>> listener) {
		new ZoneLoader<List<BusinessDetail>>(context) {
			@Override
			List<BusinessDetail> parseResult(JSONObject answer) throws JSONException {
				List<BusinessDetail> details = new ArrayList<BusinessDetail>();
				JSONArray list = answer.optJSONArray("result");
				for (int i = 0; list != null && i < list.length(); i++) {
					details.add(parseDetail(list.getJSONObject(i)));
				}
				return details;
			}
		}.load(listener, AppFlags.buildEntity("businessAction", "busiType", busiType));
	}

	static BusinessDetail parseDetail(JSONObject object) throws JSONException {
		BusinessDetail detail = new BusinessDetail();
		detail.title = object.optString("TITLE");
		detail.fee = object.optString("FEE");
		detail.discount = object.optString("DISCOUNT");
		detail.tips = object.optString("TIPS");
		detail.remark = object.optString("REMARK");
		detail.notice = object.optString("NOTICE");
		JSONObject tariff = object.optJSONObject("tariff");
		if (tariff != null) {
			detail.tariff = new TariffSummary();
			detail.tariff.code = tariff.optString("CODE");
			detail.tariff.name = tariff.optString("NAME");
			detail.tariff.rate = tariff.optString("RATE");
		}
		JSONArray columns = object.optJSONArray("columns");
		if (columns != null) {
			detail.columns = new ArrayList<BusinessDetail.Column>();
			for (int i = 0; i < columns.length(); i++) {
				BusinessDetail.Column column = new BusinessDetail.Column();
				column.title = columns.getJSONObject(i).optString("TITLE");
				column.name = column.title;
				column.key = columns.getJSONObject(i).optString("KEY");
				detail.columns.add(column);
			}
		}
		JSONArray rows = object.optJSONArray("rows");
		if (rows != null) {
			detail.rows = new ArrayList<Map<String, String>>();
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				Map<String, String> cells = new HashMap<String, String>();
				for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
					String key = keys.next();
					cells.put(key, row.optString(key));
				}
				detail.rows.add(cells);
			}
		}
		return detail;
	}
}
