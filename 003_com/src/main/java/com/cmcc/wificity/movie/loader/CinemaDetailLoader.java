/*
 * Turns the JSON text of a cinema detail response into a CinemaDetailBean: HttpLoader runs parse
 * on a background task, parse hands the text to executeAsync, and the bean goes to the loader's
 * listener. The top-level code and message are copied. The result object then yields the today and
 * tomorrow labels, one ShowBean per seatInfo entry with its today and tomorrow schedules, and a
 * ShowInfoBean holding the lowest price from tTicketInfo. Missing string keys read as empty text
 * through optString, while a missing array or object leaves the matching list or bean null.
 */
package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cmcc.wificity.movie.bean.CinemaDetailBean;
import com.cmcc.wificity.movie.bean.CinemaDetailResult;
import com.cmcc.wificity.movie.bean.ScheduleBean;
import com.cmcc.wificity.movie.bean.ShowBean;
import com.cmcc.wificity.movie.bean.ShowInfoBean;
import com.cmcc.wificity.movie.util.TextStyleUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 影院缩略信息加载器
 *
 */
public class CinemaDetailLoader extends HttpLoader<CinemaDetailBean>{
	
	private static final String TAG = CinemaDetailLoader.class.getSimpleName();

	public CinemaDetailLoader(Context context, String url) {
		super(context, url);
	}

	/**
	 * Static, so it depends only on its argument. It returns null for empty text or text that does
	 * not parse as a JSON object; otherwise it returns a filled bean.
	 */
	private static CinemaDetailBean executeAsync(String result) {
		Log.d(TAG, result);
		JSONObject json = null;
		try {
			if(TextUtils.isEmpty(result)){
				return null;
			}
			json = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		CinemaDetailBean bean = new CinemaDetailBean();
		bean.code = json.optString("code");
		bean.message = json.optString("message");
		// Built before the result key is checked, so a response without result still gives a bean
		// whose result is an empty CinemaDetailResult rather than null.
		CinemaDetailResult resultInfo = new CinemaDetailResult();
		JSONObject data = json.optJSONObject("result");
		if(data != null){
			resultInfo.today = data.optString("today");
			resultInfo.tomorrow = data.optString("tomorrow");
			JSONArray jsonArray = data.optJSONArray("seatInfo");
			if(jsonArray != null){
				// Stays unset, and showList stays null, when seatInfo is absent; an empty seatInfo
				// array gives an empty list instead.
				List<ShowBean> showList = new ArrayList<ShowBean>();
				for(int i = 0; i < jsonArray.length(); i++){
					ShowBean show = new ShowBean();
					JSONObject showJson = null;
					try {
						showJson = jsonArray.getJSONObject(i);
					} catch (JSONException e1) {
						e1.printStackTrace();
						// getJSONObject throws when an entry is not an object, and this break then
						// drops that entry and every later one while keeping the shows already
						// added; the schedule loops below skip only the bad entry.
						break;
					}
					show.filmId = showJson.optString("FILM_ID");
					show.filmName = showJson.optString("FILM_NAME");
					show.logoImageUrl = showJson.optString("LOGO_IMAGE_URL");
					// AVER_SCORE is read as text, parsed with Float.valueOf, passed to
					// TextStyleUtil.roundScore with 1 as the second argument, and turned back into
					// a string by appending an empty string.
					show.score = (TextStyleUtil.roundScore(Float.valueOf(showJson.optString("AVER_SCORE")), 1)) + "";
					JSONArray today = showJson.optJSONArray("todayList");
					
					// Left null when todayList is absent, so the show's todayList is null in that
					// case but an empty list when the array is present and empty.
					List<ScheduleBean> scheduleList = null;
					if(today != null){
						scheduleList = new ArrayList<ScheduleBean>();
						ScheduleBean schedule;
						JSONObject scheduleJson = null;
						for(int k = 0; k < today.length(); k++){
							schedule = new ScheduleBean();
							scheduleJson = null;
							scheduleJson = today.optJSONObject(k);
							// Entries that are not JSON objects are skipped, so the list can be
							// shorter than the array.
							if(scheduleJson == null)
								continue;
							schedule.seqno = scheduleJson.optString("SEQNO");
							schedule.firmId = scheduleJson.optString("FIRM_ID");
							schedule.scheduleTime = scheduleJson.optString("SCHEDULE_TIME");
							schedule.endTime = scheduleJson.optString("END_TIME");
							schedule.copyType = scheduleJson.optString("COPYTYPE");
							schedule.hallName = scheduleJson.optString("HALL_NAME");
							schedule.price = scheduleJson.optString("PRICE");
							schedule.discountPrice = scheduleJson.optString("DISCOUNT_PRICE");
							schedule.onlineSeatFlag = scheduleJson.optString("ONLINE_SEAT_FLAG");
							schedule.saleFlag = scheduleJson.optString("SALE_FLAG");
							scheduleList.add(schedule);
						}
					}
					show.todayList = scheduleList;
					
					JSONArray tomorrow = showJson.optJSONArray("tomorrowList");
					// Reset so that a show with no tomorrowList gets null instead of sharing the
					// list just stored as todayList.
					scheduleList = null;
					if(tomorrow != null){
						scheduleList = new ArrayList<ScheduleBean>();
						ScheduleBean schedule;
						JSONObject scheduleJson = null;
						for(int k = 0; k < tomorrow.length(); k++){
							schedule = new ScheduleBean();
							scheduleJson = null;
							scheduleJson = tomorrow.optJSONObject(k);
							if(scheduleJson == null)
								continue;
							schedule.seqno = scheduleJson.optString("SEQNO");
							schedule.firmId = scheduleJson.optString("FIRM_ID");
							schedule.scheduleTime = scheduleJson.optString("SCHEDULE_TIME");
							schedule.endTime = scheduleJson.optString("END_TIME");
							schedule.copyType = scheduleJson.optString("COPYTYPE");
							schedule.hallName = scheduleJson.optString("HALL_NAME");
							schedule.price = scheduleJson.optString("PRICE");
							schedule.discountPrice = scheduleJson.optString("DISCOUNT_PRICE");
							schedule.onlineSeatFlag = scheduleJson.optString("ONLINE_SEAT_FLAG");
							schedule.saleFlag = scheduleJson.optString("SALE_FLAG");
							scheduleList.add(schedule);
						}
					}
					show.tomorrowList = scheduleList;
					showList.add(show);
				}
				resultInfo.showList = showList;
			}
			// cinemaInfo stays null unless tTicketInfo is an object, and only LOWEST_PRICE is read
			// from it.
			JSONObject ticketInfoJson = data.optJSONObject("tTicketInfo");
			ShowInfoBean showInfo = null;
			if(ticketInfoJson != null){
				showInfo = new ShowInfoBean();
				showInfo.lowestPrice = ticketInfoJson.optString("LOWEST_PRICE");
			}
			resultInfo.cinemaInfo = showInfo;
		}
		bean.result = resultInfo;
		return bean;
	}

	@Override
	protected final CinemaDetailBean parse(String result) {
		return executeAsync(result);
	}
	
}
