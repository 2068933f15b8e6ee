/*
 * Parses a response listing cinemas grouped by county into a CountyListResult. parse delegates to
 * executeAsync, which reads the top-level fields and turns each object in the result array into a
 * CinemaGroupBean; parseCinemas then fills that group from its own cinemaList array. Non-object
 * entries are skipped at both levels, and every list on a returned result is non-null.
 */
package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.CinemaBean;
import com.cmcc.wificity.movie.bean.CinemaGroupBean;
import com.cmcc.wificity.movie.bean.CountyListResult;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CountyCinemaLoader extends HttpLoader<CountyListResult>{

	public CountyCinemaLoader(Context context, String url) {
		super(context, url);
	}
	
	/**
	 * Returns an empty list, never null, when json is null or has no non-empty cinemaList array.
	 * Each object entry becomes one CinemaBean whose fields are copied as strings, so missing keys
	 * become empty text.
	 */
	private static List<CinemaBean> parseCinemas(JSONObject json){
		List<CinemaBean> cinemas = new ArrayList<CinemaBean>();
		if(json != null){
			JSONArray jsonArray = json.optJSONArray("cinemaList");
			if(jsonArray != null && jsonArray.length() > 0){
				for(int i = 0; i < jsonArray.length(); i++){
					JSONObject cinemaJson = jsonArray.optJSONObject(i);
					if(cinemaJson != null){
						CinemaBean cinema = new CinemaBean();
						cinema.address = cinemaJson.optString("ADDRESS");
						cinema.distance = cinemaJson.optString("DISTANCE");
						cinema.cinemaId = cinemaJson.optString("FIRM_CINEMA_ID");
						cinema.cinemaName = cinemaJson.optString("FIRM_CINEMA_NAME");
						cinema.firmId = cinemaJson.optString("FIRM_ID");
						cinema.latitude = cinemaJson.optString("LATITUDE");
						cinema.longitude = cinemaJson.optString("LONGITUDE");
						cinema.lowestPrice = cinemaJson.optString("LOWEST_PRICE");
						cinema.onlineSeatFlag = cinemaJson.optString("ONLINE_SEAT_FLAG");
						cinema.phone = cinemaJson.optString("PHONE");
						cinema.remainNum = cinemaJson.optString("REMAIN_NUM");
						cinema.tTicketFlag = cinemaJson.optString("T_TICKET_FLAG");
						cinemas.add(cinema);
					}
				}
			}
		}
		return cinemas;
	}
	
	/**
	 * Returns null for empty text, for text DataUtils does not turn into an object, or when that
	 * conversion throws. Otherwise it returns a result even when the result array is missing.
	 */
	private CountyListResult executeAsync(String result){
		CountyListResult cinemaList = null;
		if(!TextUtils.isEmpty(result)){
			JSONObject json = null;
			try {
				json = DataUtils.stringToJsonObject(result);
				if(json == null){
					return cinemaList;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return cinemaList;
			}
			cinemaList = new CountyListResult();
			// The top-level code, message and page keys are stored in areaCode, areaName and
			// areaDesc.
			cinemaList.areaCode = json.optString("code");
			cinemaList.areaName = json.optString("message");
			cinemaList.areaDesc = json.optString("page");
			List<CinemaGroupBean> groups = new ArrayList<CinemaGroupBean>();
			if(json != null){
				JSONArray jsonArray = json.optJSONArray("result");
				if(jsonArray != null && jsonArray.length() > 0){
					for(int i = 0; i < jsonArray.length(); i++){
						JSONObject groupJson = jsonArray.optJSONObject(i);
						if(groupJson != null){
							CinemaGroupBean group = new CinemaGroupBean();
							group.groupName = groupJson.optString("COUNTY_NAME");
							// Each group's cinemas come from the cinemaList array inside that same
							// group object, so a group without one gets an empty list.
							group.cinemas = parseCinemas(groupJson);
							groups.add(group);
						}
					}
				}
			}
			cinemaList.cinemaGroups = groups;
		}
		return cinemaList;
	}
	
	@Override
	protected final CountyListResult parse(String result) {
		return executeAsync(result);
	}

}
