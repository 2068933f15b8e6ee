/*
 * Builds a ReMenSCListBean of HotCategoryBean entries from the "data" array of a hot-category
 * reply. It copies id, image, name and note, and hands each entry's nested "categories" array to
 * CategoryParser.parseCategories. Status and msg are never read.
 */
package com.cmcc.wificity.sjgo.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.HotCategoryBean;
import com.cmcc.wificity.sjgo.bean.ReMenSCListBean;
import com.cmcc.wificity.sjgo.cate.parser.CategoryParser;
import com.cylalix.afinal.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热门类别列表
 * @category 热门类别列表parser
 */
public final class HotCategoryListParser extends HttpRequest {
	
	public HotCategoryListParser(Context context, String url) {
		super(context, url);
	}


	private static ReMenSCListBean parseHotCategoryList(String json) {
		// The bean is created before the empty check, so the outcomes differ: empty input returns
		// null, while malformed JSON or a missing or empty "data" array returns this bean with no
		// list set.
		ReMenSCListBean hotCategoryList = new ReMenSCListBean();
		if (TextUtils.isEmpty(json))
			return null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray arrData = jsonObject.optJSONArray("data");
			if (arrData != null && arrData.length() > 0) {
				List<HotCategoryBean> list = new ArrayList<HotCategoryBean>();
				for (int i = 0; i < arrData.length(); i++) {
					JSONObject jsonTop = arrData.optJSONObject(i);
					if (jsonTop != null) {
						HotCategoryBean hotCategory = new HotCategoryBean();
						hotCategory.id = jsonTop.optString("clsId");
						hotCategory.image = jsonTop.optString("clsImg");
						hotCategory.name = jsonTop.optString("clsName");
						hotCategory.note = jsonTop.optString("clsNote");
						JSONArray arrCategories = jsonTop.optJSONArray("categories");
						// When "categories" is absent or empty, the field keeps whatever default
						// HotCategoryBean gives it, so callers cannot assume it was filled.
						if (arrCategories != null && arrCategories.length() > 0) {
							hotCategory.categories = CategoryParser.parseCategories(arrCategories);
						}
						list.add(hotCategory);
					}
				}
				hotCategoryList.setList(list);
				return hotCategoryList;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return hotCategoryList;
	}

	@Override
	protected final Object paserJSON(String json) {
		return parseHotCategoryList(json);
	}
}
