package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.CinemaScheduleBean;
import com.cmcc.wificity.movie.bean.Film;
import com.cmcc.wificity.movie.util.TextStyleUtil;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 影院影片排期解析器
 *
 */
public final class FilmListLoader extends HttpLoader<CinemaScheduleBean>{

	public FilmListLoader(Context context, String url) {
		super(context, url);
	}
	
	/**
	 * Returns null for empty text or text that does not convert to a JSON object. Otherwise the
	 * film list is never null, and it is empty when result is missing or empty.
	 */
	private CinemaScheduleBean executeAsync(String result){
		CinemaScheduleBean cinemaList = null;
		if(!TextUtils.isEmpty(result)){
			JSONObject json = null;
			try {
				json = DataUtils.stringToJsonObject(result);
				if(json==null){
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			cinemaList = new CinemaScheduleBean();
			cinemaList.code = json.optString("code");
			cinemaList.message = json.optString("message");
			cinemaList.page = json.optString("page");
			List<Film> cinemas = new ArrayList<Film>();
			if(json != null){
				JSONArray  sr = json.optJSONArray("result");
				if(sr != null && sr.length()>0){
					for(int i = 0;i<sr.length();i++){
						// Entries that are not objects are skipped, and film order follows the
						// result array.
						JSONObject tmpjson = sr.optJSONObject(i);
						if(tmpjson != null){
							Film cinema = new Film();
							cinema.filmId = tmpjson.optString("FILM_ID");
							cinema.logoImageUrl = tmpjson.optString("LOGO_IMAGE_URL");
							cinema.filmName = tmpjson.optString("FILM_NAME");
							// SCORE must be numeric text for Float.valueOf. It is stored as a
							// string rounded to one decimal by TextStyleUtil.
							cinema.score = (TextStyleUtil.roundScore(Float.valueOf(tmpjson.optString("SCORE")),1))+"";
							cinema.totalCinemaNum = tmpjson.optString("TOTAL_CINEMA_NUM");
							cinema.totalSeqnoNum = tmpjson.optString("TOTAL_SEQNO_NUM");
							cinema.director = tmpjson.optString("DIRECTOR");
							cinema.mainPerformer = tmpjson.optString("MAINPERFORMER");
							cinema.aWordComment = tmpjson.optString("A_WORD_COMMENT");
							cinema.topSuperscript = tmpjson.optString("TOP_SUPERSCRIPT");
							cinema.releaseTime = tmpjson.optString("RELEASE_TIME");
							cinemas.add(cinema);
						}
					}
				}
			}
			cinemaList.films = cinemas;
		}
		return cinemaList;
	}

	@Override
	protected final CinemaScheduleBean parse(String result) {
		return executeAsync(result);
	}
	
}
