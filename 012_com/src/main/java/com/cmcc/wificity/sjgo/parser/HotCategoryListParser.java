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


	/**
	 * Empty input gives null, but malformed JSON or a missing or empty "data" array gives an empty
	 * bean whose list is never set.
	 */
	private static ReMenSCListBean parseHotCategoryList(String json) {
		ReMenSCListBean mReMenSCListBean = new ReMenSCListBean();
		if (TextUtils.isEmpty(json))
			return null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray arrData = jsonObject.optJSONArray("data");
			if (arrData != null && arrData.length() > 0) {
				List<HotCategoryBean> list = new ArrayList<HotCategoryBean>();
				for (int i = 0; i < arrData.length(); i++) {
					JSONObject jsonTop = arrData.optJSONObject(i);
					// Entries that are not objects are skipped.
					if (jsonTop != null) {
						HotCategoryBean hcb = new HotCategoryBean();
						hcb.id = jsonTop.optString("clsId");
						hcb.image = jsonTop.optString("clsImg");
						hcb.name = jsonTop.optString("clsName");
						hcb.note = jsonTop.optString("clsNote");
						JSONArray arrCategories = jsonTop.optJSONArray("categories");
						// categories stays unset when the array is absent or empty, so callers see
						// no value rather than an empty list.
						if (arrCategories != null && arrCategories.length() > 0) {
							hcb.categories = CategoryParser.parseCategories(arrCategories);
						}
						list.add(hcb);
					}
				}
				mReMenSCListBean.setList(list);
				return mReMenSCListBean;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mReMenSCListBean;
	}

	@Override
	protected final Object paserJSON(String json) {
		return parseHotCategoryList(json);
	}
}
