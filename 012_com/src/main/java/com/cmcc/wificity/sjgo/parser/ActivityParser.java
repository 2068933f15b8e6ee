package com.cmcc.wificity.sjgo.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.SideItemData;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cylalix.afinal.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The offers running for orders (title and notice of each). */
public final class ActivityParser extends HttpRequest {

	public ActivityParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String json) {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(json);
			ResultBean result = new ResultBean();
			result.setResult_code(object.optString("status"));
			result.setResult_msg(object.optString("msg"));
			List<SideItemData> list = new ArrayList<SideItemData>();
			JSONArray array = object.optJSONArray("data");
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				SideItemData data = new SideItemData();
				data.linkId = item.optString("id");
				data.label = item.optString("label");
				data.title = item.optString("title");
				data.content = item.optString("content");
				list.add(data);
			}
			result.setResult(list);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
