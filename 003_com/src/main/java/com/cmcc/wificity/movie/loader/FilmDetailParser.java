/*
 * Turns a film-detail response into a MovieBean holding code, message, page and a list of
 * FilmBean. parse reads each object in result and fills its fields. It calls parseStills and
 * parseComments on the same film object to attach that film's stills and comments. Empty text or a
 * null result from DataUtils.stringToJsonObject gives null. Elements that are not objects are
 * skipped, so films may be shorter than result.
 */
package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.CommentBean;
import com.cmcc.wificity.movie.bean.FilmBean;
import com.cmcc.wificity.movie.bean.ImageBean;
import com.cmcc.wificity.movie.bean.MovieBean;
import com.cmcc.wificity.movie.util.TextStyleUtil;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FilmDetailParser extends HttpLoader {

	public FilmDetailParser(Context appContext, String task) {
		super(appContext, task);
	}

	@Override
	protected final Object parse(String response) {
		MovieBean bean = null;
		if (!TextUtils.isEmpty(response)) {
			JSONObject object = DataUtils.stringToJsonObject(response);
			if (object == null) {
				return null;
			}
			bean = new MovieBean();
			bean.code = object.optString("code");
			bean.message = object.optString("message");
			bean.page = object.optString("page");

			List<FilmBean> films = new ArrayList<FilmBean>();
			if (object != null) {
				JSONArray jarray = object.optJSONArray("result");
				if (jarray != null && jarray.length() > 0) {
					for (int i = 0; i < jarray.length(); i++) {
						JSONObject filmJson = jarray.optJSONObject(i);
						if (filmJson != null) {
							FilmBean baseFilm = new FilmBean();
							baseFilm.filmName = filmJson.optString("FILM_NAME");
							// SCORE is parsed with Float.valueOf, so a missing or non-numeric
							// SCORE throws NumberFormatException out of parse; a value such as
							// "7.25" is rounded to one decimal and stored as the text "7.3".
							baseFilm.score = TextStyleUtil.roundScore(
									Float.valueOf(filmJson.optString("SCORE")), 1) + "";
							baseFilm.director = filmJson.optString("DIRECTOR");
							baseFilm.mainPerformer = filmJson.optString("MAINPERFORMER");
							baseFilm.duration = filmJson.optString("DURATION");
							baseFilm.releaseTime = filmJson.optString("RELEASE_TIME");
							baseFilm.filmClass = filmJson.optString("FILMCLASS");
							baseFilm.description = filmJson.optString("DESCRIPTION");
							baseFilm.stills = parseStills(filmJson);
							baseFilm.comments = parseComments(filmJson);
							films.add(baseFilm);
						}
					}
				}
			}
			// films is never null; it is empty when result is missing or empty.
			bean.films =films;
		}
		return bean;
	}

	/**
	 * Collects the URL of each object in the film's stillsList array, skipping non-object
	 * elements, and returns an empty list when the array is absent.
	 */
	private static List<ImageBean> parseStills(JSONObject object) {
		List<ImageBean> stillArray = new ArrayList<ImageBean>();
		if (object != null) {
			JSONArray jarray = object.optJSONArray("stillsList");
			if (jarray != null && jarray.length() > 0) {
				for (int i = 0; i < jarray.length(); i++) {
					JSONObject stillJson = jarray.optJSONObject(i);
					if (stillJson != null) {
						ImageBean bean = new ImageBean();
						bean.url = stillJson.optString("URL");
						stillArray.add(bean);
					}
				}
			}
		}
		return stillArray;
	}

	private static List<CommentBean> parseComments(JSONObject object) {
		List<CommentBean> commentArray = new ArrayList<CommentBean>();
		if (object != null) {
			JSONArray jarray = object.optJSONArray("commentList");
			if (jarray != null && jarray.length() > 0) {
				for (int i = 0; i < jarray.length(); i++) {
					JSONObject commentJson = jarray.optJSONObject(i);
					if (commentJson != null) {
						CommentBean bean = new CommentBean();
						bean.userImage = commentJson.optString("USER_IMG");
						bean.userName = commentJson.optString("USER_NAME");
						bean.createTime = commentJson.optString("CREATE_TIME");
						// Same rounding as the film score: the comment SCORE must parse as a float
						// or the whole parse call throws.
						bean.score = TextStyleUtil.roundScore(
								Float.valueOf(commentJson.optString("SCORE")), 1) + "";
						bean.content = commentJson.optString("CONTENT");
						bean.adminName = commentJson.optString("ADMIN_NAME");						
						bean.adminContent = commentJson.optString("ADMIN_CONTENT");
						commentArray.add(bean);
					}
				}
			}
		}
		return commentArray;
	}

}
