/*
 * Parses a film list response into a CinemaScheduleBean. parse delegates to executeAsync, which
 * copies code, message and page and builds one Film for each object in the result array. Scores
 * are turned into strings through Float.valueOf and TextStyleUtil.roundScore; every other field is
 * copied as text, so missing keys become empty strings.
 */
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
	 * Returns null for empty text, for text that DataUtils does not turn into a JSON object, or
	 * when that conversion throws; otherwise films is never null.
	 */
	private CinemaScheduleBean executeAsync(String result){
		CinemaScheduleBean schedule = null;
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
			schedule = new CinemaScheduleBean();
			schedule.code = json.optString("code");
			schedule.message = json.optString("message");
			schedule.page = json.optString("page");
			List<Film> films = new ArrayList<Film>();
			if(json != null){
				JSONArray  sr = json.optJSONArray("result");
				if(sr != null && sr.length()>0){
					for(int i = 0;i<sr.length();i++){
						JSONObject filmJson = sr.optJSONObject(i);
						if(filmJson != null){
							Film film = new Film();
							film.filmId = filmJson.optString("FILM_ID");
							film.logoImageUrl = filmJson.optString("LOGO_IMAGE_URL");
							film.filmName = filmJson.optString("FILM_NAME");
							// SCORE is parsed with Float.valueOf, passed to
							// TextStyleUtil.roundScore with 1 as the second argument, and turned
							// back into text by appending an empty string.
							film.score = (TextStyleUtil.roundScore(Float.valueOf(filmJson.optString("SCORE")),1))+"";
							film.totalCinemaNum = filmJson.optString("TOTAL_CINEMA_NUM");
							film.totalSeqnoNum = filmJson.optString("TOTAL_SEQNO_NUM");
							film.director = filmJson.optString("DIRECTOR");
							film.mainPerformer = filmJson.optString("MAINPERFORMER");
							film.aWordComment = filmJson.optString("A_WORD_COMMENT");
							film.topSuperscript = filmJson.optString("TOP_SUPERSCRIPT");
							film.releaseTime = filmJson.optString("RELEASE_TIME");
							films.add(film);
						}
					}
				}
			}
			schedule.films = films;
		}
		return schedule;
	}

	@Override
	protected final CinemaScheduleBean parse(String result) {
		return executeAsync(result);
	}
	
}
