package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.RefundResultBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * Posts an order_apply_refund_req and reads the order service's "result" code.
 */
public final class RefundApplyLoader extends AbstractWebLoadManager {

	public RefundApplyLoader(Context context, String url) {
		super(context, url, null);
	}

	/** Returns null for an empty or unparseable body. */
	@Override
	protected final Object paserJSON(String content) {
		JSONObject json = DataUtils.stringToJsonObject(content);
		if (json == null) {
			return null;
		}
		RefundResultBean bean = new RefundResultBean();
		bean.resultCode = json.optString("result");
		return bean;
	}
}
