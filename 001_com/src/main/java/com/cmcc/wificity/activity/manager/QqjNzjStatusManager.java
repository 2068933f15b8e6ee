package com.cmcc.wificity.activity.manager;

import android.content.Context;

import com.cmcc.wificity.activity.bean.ActivityResultBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * The sign-in reward state (mkt_qqjnzj_sts_req): returnCode, and in "result" the flag, name and
 * detail of the first, second and third reward. Null when the reply is not JSON.
 */
public final class QqjNzjStatusManager extends AbstractWebLoadManager<ActivityResultBean> {

	public QqjNzjStatusManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final ActivityResultBean paserJSON(String strJSON) {
		JSONObject json = DataUtils.stringToJsonObject(strJSON);
		if (json == null) {
			return null;
		}
		ActivityResultBean bean = new ActivityResultBean();
		bean.returnCode = json.optString("returnCode");
		JSONObject result = json.optJSONObject("result");
		if (result == null) {
			result = new JSONObject();
		}
		bean.firstFlag = result.optString("firstFlag");
		bean.firstName = result.optString("firstName");
		bean.firstValue = result.optString("firstDetail");
		bean.secondFlag = result.optString("secondFlag");
		bean.secondName = result.optString("secondName");
		bean.secondValue = result.optString("secondDetail");
		bean.thirdFlag = result.optString("thirdFlag");
		bean.thirdName = result.optString("thirdName");
		bean.thirdValue = result.optString("thirdDetail");
		return bean;
	}
}
