package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.CinemaSeatInfo;
import com.cmcc.wificity.movie.bean.FilmListBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 座位图解析加载器
 *
 */
public final class SeatLoader extends HttpLoader<FilmListBean>{

	public SeatLoader(Context context, String url) {
		super(context, url);
	}

	/**
	 * Returns null for empty text or text that is not a JSON object. Otherwise it returns a bean
	 * whose seat list is never null.
	 */
	@Override
	protected final FilmListBean parse(String result) {
		FilmListBean ticketDetail = null;
		if(!TextUtils.isEmpty(result)){
			JSONObject json = DataUtils.stringToJsonObject(result);
			if(json==null){
				return null;
			}
			ticketDetail = new FilmListBean();
			ticketDetail.code = json.optString("code");
			ticketDetail.message = json.optString("message");
			ticketDetail.page = json.optString("page");
			List<CinemaSeatInfo> seats = new ArrayList<CinemaSeatInfo>();
			if(json!=null){
				JSONArray  sr = json.optJSONArray("result");
				// Entries that are not objects are skipped, and seat order follows the result
				// array.
				if(sr!=null&&sr.length()>0){
					for(int i = 0;i<sr.length();i++){
						JSONObject tmpjson = sr.optJSONObject(i);
						if(tmpjson!=null){
							CinemaSeatInfo seat = new CinemaSeatInfo();
							seat.hallId = tmpjson.optString("hallId");
							seat.seatType = tmpjson.optString("loveInd");
							seat.column = tmpjson.optString("seatCol");
							seat.seatId = tmpjson.optString("seatId");
							// optString turns a JSON null into the text "null". So both that text
							// and an empty name leave seatName unset.
							if(!tmpjson.optString("seatName").equals("null")&&
									!TextUtils.isEmpty(tmpjson.optString("seatName"))){
								seat.seatName = tmpjson.optString("seatName");
							}
							seat.row = tmpjson.optString("seatRow");
							seat.sectionId = tmpjson.optString("sectionId");
							seat.status = tmpjson.optString("status");
							seats.add(seat);
						}
					}
				}
			}
			ticketDetail.seats = seats;
		}
		return ticketDetail;
	}

}
