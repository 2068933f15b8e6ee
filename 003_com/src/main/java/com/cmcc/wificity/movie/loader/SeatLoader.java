/*
 * Parses a seat map response into a SeatListBean, copying code, message and page and building one
 * CinemaSeatInfo from each object in the result array. Seat type comes from the loveInd key, and
 * the rest are copied as text.
 */
package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.CinemaSeatInfo;
import com.cmcc.wificity.movie.bean.SeatListBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 座位图解析加载器
 *
 */
public final class SeatLoader extends HttpLoader<SeatListBean>{

	public SeatLoader(Context context, String url) {
		super(context, url);
	}

	/**
	 * Returns null for empty text or text that is not a JSON object. Otherwise it returns a bean
	 * whose seat list is never null.
	 */
	@Override
	protected final SeatListBean parse(String result) {
		SeatListBean seatResult = null;
		if(!TextUtils.isEmpty(result)){
			JSONObject json = DataUtils.stringToJsonObject(result);
			if(json==null){
				return null;
			}
			seatResult = new SeatListBean();
			seatResult.code = json.optString("code");
			seatResult.message = json.optString("message");
			seatResult.page = json.optString("page");
			List<CinemaSeatInfo> seats = new ArrayList<CinemaSeatInfo>();
			if(json!=null){
				// A missing or empty result array leaves seats as an empty list, and non-object
				// entries are skipped.
				JSONArray  sr = json.optJSONArray("result");
				if(sr!=null&&sr.length()>0){
					for(int i = 0;i<sr.length();i++){
						JSONObject seatJson = sr.optJSONObject(i);
						if(seatJson!=null){
							CinemaSeatInfo seat = new CinemaSeatInfo();
							seat.hallId = seatJson.optString("hallId");
							seat.seatType = seatJson.optString("loveInd");
							seat.column = seatJson.optString("seatCol");
							seat.seatId = seatJson.optString("seatId");
							// A JSON null comes back from optString as the text "null", so
							// seatName is set only when the value is neither that nor empty;
							// otherwise it keeps the bean's default.
							if(!seatJson.optString("seatName").equals("null")&&
									!TextUtils.isEmpty(seatJson.optString("seatName"))){
								seat.seatName = seatJson.optString("seatName");
							}
							seat.row = seatJson.optString("seatRow");
							seat.sectionId = seatJson.optString("sectionId");
							seat.status = seatJson.optString("status");
							seats.add(seat);
						}
					}
				}
			}
			seatResult.seats = seats;
		}
		return seatResult;
	}

}
