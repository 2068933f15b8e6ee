/*
 * Turns list-response JSON into a CustomCMSListBean holding the total count, the has-next flag and
 * the item list. The static parseList serves both this manager's paserJSON and
 * CustomCMSListAdapter.loadMoreItem, so both paths map fields identically.
 */
package com.cmcc.wificity.cms.customcms.manager;

import android.content.Context;

import com.cmcc.wificity.cms.customcms.bean.CustomCMSListBean;
import com.cmcc.wificity.plus.core.cms.customcms.bean.CustomCMSItemBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 定制内容列表解析
 * 
 * @ClassName: CustomCMSListLoadManager
 */
public final class CustomCMSListLoadManager extends AbstractWebLoadManager {
	@SuppressWarnings("unused")
	private String extra = "";

	public CustomCMSListLoadManager(Context context, String url, String extra) {
		super(context, url);
		this.extra = extra;
	}

	@Override
	protected Object paserJSON(String jsonContainer) {
		return parseList(jsonContainer);
	}

	/**
	 * Returns null only when the text is not a JSON object; otherwise the returned bean's list is
	 * never null, though it may be empty.
	 */
	public static CustomCMSListBean parseList(String jsonContainer) {
		CustomCMSListBean result = null;
		JSONObject obj = DataUtils.stringToJsonObject(jsonContainer);
		if (obj == null) {
			return null;
		}

		JSONArray array = obj.optJSONArray("items");

		result = new CustomCMSListBean();

		// A missing count gives 0 and a missing hasnext gives false, which the adapter passes to
		// setHasMoreData.
		result.setCount(obj.optInt("count"));
		result.setHasNext(obj.optBoolean("hasnext"));

		List<CustomCMSItemBean> items = null;
		// A missing or empty items array yields an empty list.
		if (array == null || "[]".equals(array.toString())) {
			items = new ArrayList<CustomCMSItemBean>();
		} else {
			items = new ArrayList<CustomCMSItemBean>();

			for (int i = 0; i < array.length(); i++) {
				// obj is reused for each element, since the top-level object is no longer needed
				// once count and hasnext have been read.
				obj = array.optJSONObject(i);
				CustomCMSItemBean item = new CustomCMSItemBean();

				item.setOffice(obj.optString("office"));
				item.setName(obj.optString("name"));
				item.setCreatedate(obj.optString("createdate"));
				item.setState(obj.optInt("state"));
				item.setTemplateid(obj.optString("templateid"));
				item.setCpid(obj.optInt("cpid"));
				item.setEntername(obj.optString("entername"));
				item.setEntertime(obj.optString("entertime"));
				item.setBusiness(obj.optString("business"));
				item.setId(obj.optString("id"));
				item.setBusinessid(obj.optString("businessid"));
				item.setAddress(obj.optString("address"));
				item.setSequence(obj.optInt("sequence"));
				item.setDirid(obj.optString("dirid"));
				// Coordinates are read with optString, so numeric values come back in their text
				// form.
				item.setLongitude(obj.optString("longitude"));
				item.setLatitude(obj.optString("latitude"));
				item.setPlace(obj.optString("place"));

				items.add(item);
			}

		}
		result.setList(items);
		return result;
	}
}
