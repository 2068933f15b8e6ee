package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.SeatInfoBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 平面型响应结果数据
 * 
 *
 */
public final class PlainResultLoader extends HttpLoader<SeatInfoBean>{

	public PlainResultLoader(Context context, String url) {
		super(context, url);
	}
	
	/**
	 * Null for empty text or text that is not a JSON object. Otherwise it copies the four
	 * top-level fields, and result is kept as its JSON text whatever type it holds.
	 */
	@Override
	protected final SeatInfoBean parse(String result) {
		SeatInfoBean seatInfo = null;
		if(!TextUtils.isEmpty(result)){
			JSONObject json = DataUtils.stringToJsonObject(result);
			if(json==null){
				return null;
			}
			seatInfo = new SeatInfoBean();
			seatInfo.code = json.optString("code");
			seatInfo.message = json.optString("message");
			seatInfo.page = json.optString("page");
			seatInfo.result = json.optString("result");
		}
		return seatInfo;
	}
		
}
