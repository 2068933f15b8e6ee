/*
 * Turns the filter-list response into a ResultBean. The base parser hands the raw text to
 * paserJSON, which delegates to parseFilters. The status and msg fields become the result code and
 * message, and each entry of the data array becomes a FilterBean holding cateId as its id and
 * cateName as its name.
 */
package com.cmcc.wificity.sjgo.goods.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterBean;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cylalix.afinal.parser.BaseJsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表页筛选项的解析类
 */
public final class FilterParser extends BaseJsonParser {
	
	public FilterParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String json) {
		return parseFilters(json);
	}
	
	/**
	 * 解析筛选项JSONArray，并封装成List<FilterBean>
	 * @param json 需要解析的JSON文本
	 * @return ResultBean 结果为包含所有筛选项的List<FilterBean>
	 */
	private static ResultBean parseFilters(String json) {
		ResultBean result = new ResultBean();
		// Empty input returns a ResultBean with nothing set. A JSONException after status and msg
		// were copied leaves them set but stores no list.
		if(!Validator.isNullLiteralOrEmpty(json)) {
			List<FilterBean> filterList = new ArrayList<FilterBean>();
			try {
				JSONObject j = new JSONObject(json);
				String result_code = j.optString("status");
				result.setResult_code(result_code);
				String result_msg = j.optString("msg");
				result.setResult_msg(result_msg);
				JSONArray filterArray = j.optJSONArray("data");
				if(filterArray != null && filterArray.length() > 0) {
					for (int i = 0; i < filterArray.length(); i++) {
						FilterBean filter = new FilterBean();
						JSONObject object = filterArray.getJSONObject(i);
						filter.setId(object.optString("cateId"));
						filter.setName(object.optString("cateName"));
						filterList.add(filter);
					}
				}
				// Set even when data is absent or empty, so callers get an empty list rather than
				// no result.
				result.setResult(filterList);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

}
