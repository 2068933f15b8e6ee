/*
 * Fetches the home-page JSON from a URL through AbstractWebLoadManager and turns it into a
 * MainPageBean. paserJSON is the override through which the base class converts the response text,
 * and it delegates to parseMainPage. The bean carries a status, an image post list from list1, a
 * text post list from list2 and a forum category list from list3.
 */
package com.cmcc.wificity.gonggao;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.bean.MainPageBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: MainPageLoadManager
 */
public final class MainPageLoadManager extends AbstractWebLoadManager {

	/**
	 * 
	 * @param context
	 * @param url
	 */
	public MainPageLoadManager(Context context, String url) {
		super(context, url);
	}

	/**
	 * 
	 * @param jsonData
	 * @return
	 */
	private static MainPageBean parseMainPage(String jsonData) {
		MainPageBean model = null;
		try {
			// Text that is not valid JSON throws JSONException here, which the catch turns into a
			// null result.
			JSONObject jobject = new JSONObject(jsonData);
			JSONObject result = jobject.optJSONObject("result");
			// A missing or non-object "result" also gives null, so whoever receives the result
			// must handle null.
			if (result == null) {
				return null;
			}
			model = new MainPageBean();
			// optInt gives 0 when "status" is absent.
			model.status = result.optInt("status");
			JSONArray array1 = result.optJSONArray("list1");
			JSONArray array2 = result.optJSONArray("list2");
			JSONArray array3 = result.optJSONArray("list3");
		
			// Each list is set only when its array exists and has items, so an absent or empty
			// array leaves that field at MainPageBean's default.
			if (array1 != null && array1.length() > 0) {
				List<PostBean> list= new ArrayList<PostBean>();
				for (int i = 0; i < array1.length(); i++) {
					JSONObject jo = array1.optJSONObject(i);
					PostBean bean = new PostBean();
					// optString gives an empty string for a missing key, so beans never get a null
					// from absent fields.
					bean.setTopicId(jo.optString("topicId"));
					bean.setTopicCategoryId(jo.optString("topicCategoryId"));
					bean.setFilenameDisplay(jo.optString("filenameDisplay"));
					// For list1 the post's desc comes from "description".
					bean.setDesc(jo.optString("description"));
					list.add(bean);
				}
				model.setImglist(list);
			}
			if (array2 != null && array2.length() > 0) {
				List<PostBean> textlist= new ArrayList<PostBean>();
				for (int i = 0; i < array2.length(); i++) {
					JSONObject jo = array2.optJSONObject(i);
					PostBean bean = new PostBean();
					bean.setTopicId(jo.optString("topicId"));
					bean.setTopicCategoryId(jo.optString("topicCategoryId"));
					// For list2 desc comes from "postText". This is the text ViewFlipperLayout
					// shows, and it drops posts where desc is empty.
					bean.setDesc(jo.optString("postText"));
					bean.setTopicTitle(jo.optString("topicTitle"));
					bean.setTopicColor(jo.optString("topicColor"));
					bean.setTopicIsHighlight(jo.optString("isHighlight"));
					textlist.add(bean);
				}
				model.setTextlist(textlist);
			}
			if (array3 != null && array3.length() > 0) {
				List<CategoryBean> textlist= new ArrayList<CategoryBean>();
				for (int i = 0; i < array3.length(); i++) {
					JSONObject jo = array3.optJSONObject(i);
					CategoryBean bean = new CategoryBean();
					// Forum entries map forumIcon, forumDesc, forumId and forumName onto the
					// category bean's icon URL, desc, id and name.
					bean.setIconurl(jo.optString("forumIcon"));
					bean.setDesc(jo.optString("forumDesc"));
					bean.setId(jo.optString("forumId"));
					bean.setName(jo.optString("forumName"));
					textlist.add(bean);
				}
				model.setFormlist(textlist);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// On a parse error any partly filled bean is discarded, so the caller gets either a
			// full bean or null.
			model = null;
		}
		return model;
	}
	
	@Override
	protected Object paserJSON(String jsonData) {
		return parseMainPage(jsonData);
	}
}
