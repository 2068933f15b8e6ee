/*
 * Turns a category JSON response into a ResultBean whose result is a CategoryResultBean. The
 * paserJSON override hands the raw string to parseResult. parseResult reads status and msg, then
 * the data object, then passes the categories array to parseCategories, which recurses into each
 * subCategories array. Missing keys fall back to the opt defaults instead of throwing, so the
 * JSONException branch is reached when the string does not parse as a JSON object.
 */
package com.cmcc.wificity.sjgo.cate.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.cate.bean.CategoryBean;
import com.cmcc.wificity.sjgo.cate.bean.CategoryResultBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cylalix.afinal.a.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 商品分类解析器 */
public final class CategoryParser extends a {

	/**
	 * Passes the context and the request URL unchanged to the base class.
	 */
	public CategoryParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String json) {
		// Returns a ResultBean typed as Object, so callers must cast it back.
		return CategoryParser.parseResult(json);
	}

	/**
	 * 解析出基本的结果和分类
	 */
	private static ResultBean parseResult(String json) {
		// Created before any check, so every path, including rejected input and a parse failure,
		// returns a non-null bean.
		ResultBean resultBean = new ResultBean();

		// Input the validator rejects returns the bare bean with code, message and result all
		// unset.
		if (Validator.isNullLiteralOrEmpty(json))
			return resultBean;

		try {
			JSONObject jsonObject = new JSONObject(json);
			resultBean.setResult_code(jsonObject
					.optString(ResultBean.JRESULT_CODE));
			resultBean
					.setResult_msg(jsonObject.optString(ResultBean.JRESULT_MSG));

			// data is optional. Without it, the bean keeps its code and message but its result
			// stays null.
			JSONObject dataObject = jsonObject
					.optJSONObject(ResultBean.JCONTENT);
			if (dataObject != null) {
				CategoryResultBean categoryResultBean = new CategoryResultBean();
				categoryResultBean
						.setVersion(dataObject
								.optString(CategoryResultBean.JVERSION));
				categoryResultBean.setCategoryList(parseCategories(dataObject
						.optJSONArray(CategoryResultBean.JCATEGORIES)));
				resultBean.setResult(categoryResultBean);
			}
		} catch (JSONException e) {
			// A string that is not valid JSON ends up here. The bean is returned with whatever was
			// set before the throw, and when the constructor itself fails that is nothing.
			e.printStackTrace();
		}

		return resultBean;
	}

	/**
	 * 解析出分类，如果当前分类有二级分类，递归解析
	 */
	public static List<CategoryBean> parseCategories(JSONArray cateArray) {
		// A fresh list is made on every call, so a null array still yields an empty, modifiable
		// list.
		List<CategoryBean> categoryBeanList = new ArrayList<CategoryBean>();

		if (cateArray == null)
			return categoryBeanList;

		// Example: an array of two categories whose first entry holds three subcategories gives a
		// two-element list. The first bean's categoryListBean then has three beans, each with its
		// own empty sub-list.
		for (int index = 0; index < cateArray.length(); index++) {
			JSONObject jsonObject = cateArray.optJSONObject(index);

			CategoryBean categoryBean = new CategoryBean();
			categoryBean.setCateExtid(jsonObject
					.optString(CategoryBean.JCATEEXTID));
			categoryBean.setCateIcon(jsonObject
					.optString(CategoryBean.JCATEICON));
			categoryBean.setCateId(jsonObject.optString(CategoryBean.JCATEID));
			categoryBean.setCateLevel(jsonObject
					.optInt(CategoryBean.JCATELEVEL));
			categoryBean.setCateName(jsonObject
					.optString(CategoryBean.JCATENAME));
			categoryBean.setCateParentextid(jsonObject
					.optString(CategoryBean.JCATEPARENTEXTID));
			categoryBean.setCateParentid(jsonObject
					.optInt(CategoryBean.JCATEPARENTID));
			categoryBean.setCateType(jsonObject.optInt(CategoryBean.JCATETYPE));
			categoryBean.setCreateTimeS(jsonObject
					.optString(CategoryBean.JCREATETIMES));
			categoryBean.setCreateUser(jsonObject
					.optString(CategoryBean.JCREATEUSER));
			categoryBean.setState(jsonObject.optInt(CategoryBean.JSTATE));
			categoryBean.setUpdateTimeS(jsonObject
					.optString(CategoryBean.JUPDATETIMES));
			categoryBean.setUpdateUser(jsonObject
					.optString(CategoryBean.JUPDATEUSER));

			// The sub-array is parsed the same way. A leaf has no subCategories key, so the call
			// returns an empty list and the recursion stops there. Depth is limited only by how
			// deeply the JSON nests.
			categoryBean.setCategoryListBean(parseCategories(jsonObject
					.optJSONArray(CategoryBean.JSUBCATEGORIES)));
			categoryBeanList.add(categoryBean);
		}

		return categoryBeanList;
	}

}
