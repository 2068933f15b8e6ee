package com.cmcc.wificity.sjgo.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.TagBean;
import com.cmcc.wificity.sjgo.bean.TagListBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cylalix.afinal.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The home's important tags: picture and kind of each. */
public final class ImportantTagParser extends HttpRequest {

	public ImportantTagParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String json) {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		TagListBean result = new TagListBean();
		try {
			JSONArray array = new JSONObject(json).optJSONArray("data");
			List<TagBean> tags = new ArrayList<TagBean>();
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				if (item != null) {
					TagBean tag = new TagBean();
					tag.tagId = item.optString("tagId");
					tag.tagName = item.optString("tagName");
					tag.type = item.optString("type");
					tag.imageUrl = item.optString("tagImg");
					tags.add(tag);
				}
			}
			result.setList(tags);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
