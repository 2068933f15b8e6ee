/*
 * Parses the header of an interface response, reading returnCode, serverName and errorMsg into a
 * ResultHeadBean.
 */
package com.cmcc.wificity.movie.loader;

import android.content.Context;

import com.cmcc.wificity.movie.bean.ResultHeadBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 接口返回结果头文件解析装载器
 *
 */
public final class ResultHeadLoader extends HttpLoader<ResultHeadBean>{

	public ResultHeadLoader(Context context, String url) {
		super(context, url);
	}
	
	@Override
	protected final ResultHeadBean parse(String result) {
		JSONObject json = null;
		json = DataUtils.stringToJsonObject(result);
		ResultHeadBean head = null;
		// A head is built only when the parsed object is non-null and its text is not empty, "{}"
		// or "null"; for example a response of {} returns null.
		if(json != null && !"".equals(json.toString()) && !"{}".equals(json.toString())
				&& !json.toString().equalsIgnoreCase("null")){
			head = new ResultHeadBean();
			head.setReturnCode(json.optString("returnCode"));
			head.setServerName(json.optString("serverName"));
			head.setErrorMsg(json.optString("errorMsg"));
		}
		return head;
	}
	
}
