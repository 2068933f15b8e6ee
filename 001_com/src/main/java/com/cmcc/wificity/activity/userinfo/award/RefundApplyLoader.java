package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.RefundResultBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * Posts a refund application for an order; the reply's "result" code becomes the bean's resultCode.
 * Null for an empty or unparseable reply.
 */
public final class RefundApplyLoader extends AbstractWebLoadManager {

	public RefundApplyLoader(Context context, String url) {
		super(context, url, null);
	}

	@Override
	protected final Object paserJSON(String content) {
		JSONObject json = content == null ? null : DataUtils.stringToJsonObject(content);
		if (json == null) {
			return null;
		}
		RefundResultBean bean = new RefundResultBean();
		bean.resultCode = json.optString("result");
		return bean;
	}
}
