/*
 * Parses a pay-type response into a PayType. result and resultdesc are copied, and each
 * comma-separated code in obj is turned into an enabled payment flag by setPayTypeFlag. A body
 * that is null, empty, the text "null", or not a JSON object gives null.
 */
package com.cmcc.wificity.zhifu.manager;

import android.content.Context;
import android.util.Log;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zhifu.bean.PayType;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class PayTypeManager extends AbstractWebLoadManager {
	private PayType payType;
	
	public PayTypeManager(Context context, String url) {
		super(context, url, null);
	}

	@Override
	protected final Object paserJSON(final String json) {
		Log.e("json", String.valueOf(json));
		if (json != null && !json.equals("") && !json.equalsIgnoreCase("null")) {
			JSONObject jsonObject = DataUtils.stringToJsonObject(json);
			if (jsonObject != null) {
				payType = new PayType();
				payType.setResult(jsonObject.optString("result"));
				payType.setResultdesc(jsonObject.optString("resultdesc"));
				String obj = jsonObject.optString("obj").trim();
				
				// For example, obj "1,3,10" splits into 1, 3 and 10, which set bank, alipay and
				// yijifu. A single character such as "4" skips the split and sets cmpay. A part
				// that is not a plain integer, such as " 3", makes parseInt throw.
				if (null != obj && obj.length() > 0) {
					if (obj.length() > 1) {
						String[] values = obj.split(",");
						for (int i = 0; i < values.length; i++) {
							int value = Integer.parseInt(values[i]);
							setPayTypeFlag(value);
						}
					} else {
						int value = Integer.parseInt(obj);
						setPayTypeFlag(value);
					}
				}
				return payType;
			}
		}
		return null;
	}
	
	/**
	 * Codes outside 1 to 11 match no case and are ignored; a repeated code just sets the same flag
	 * again.
	 */
	private void setPayTypeFlag(int value) {
		switch (value) {
		case 1:  
			payType.setBank(true);
			break;
			
		case 2:
			payType.setCredit(true);
			break;
			
		case 3:
			payType.setAlipay(true);			
			break;
			
		case 4:
			payType.setCmpay(true);
			break;
			
		case 5:
			payType.setHuafei(true);
			break;
			
		case 6:
			payType.setJifen(true);
			break;
			
		case 7:
			payType.setTenpay(true);
			break;
		case 8:
			payType.setKj_huafei(true);
			break;
		case 9:
			payType.setKj_jifen(true);
			break;
		case 10:
			payType.setYijifu(true);
			break;
		case 11:
			payType.setAlipay_anquan(true);
			break;
		}
	}
}
