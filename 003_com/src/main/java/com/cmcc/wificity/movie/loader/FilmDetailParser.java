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
						JSONObject data1 = jarray.optJSONObject(i);
						if (data1 != null) {
							FilmBean baseFilm = new FilmBean();
							baseFilm.filmName = data1.optString("FILM_NAME");
							baseFilm.score = TextStyleUtil.roundScore(
									Float.valueOf(data1.optString("SCORE")), 1) + "";
							baseFilm.director = data1.optString("DIRECTOR");
							baseFilm.mainPerformer = data1.optString("MAINPERFORMER");
							baseFilm.duration = data1.optString("DURATION");
							baseFilm.releaseTime = data1.optString("RELEASE_TIME");
							baseFilm.filmClass = data1.optString("FILMCLASS");
							baseFilm.description = data1.optString("DESCRIPTION");
							baseFilm.stills = parseStills(data1);
							baseFilm.comments = parseComments(data1);
							films.add(baseFilm);
						}
					}
				}
			}
			bean.films =films;
		}
		return bean;
	}

	private static List<ImageBean> parseStills(JSONObject object) {
		List<ImageBean> stillArray = new ArrayList<ImageBean>();
		if (object != null) {
			JSONArray jarray = object.optJSONArray("stillsList");
			if (jarray != null && jarray.length() > 0) {
				for (int i = 0; i < jarray.length(); i++) {
					JSONObject data1 = jarray.optJSONObject(i);
					if (data1 != null) {
						ImageBean bean = new ImageBean();
						bean.url = data1.optString("URL");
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
					JSONObject data1 = jarray.optJSONObject(i);
					if (data1 != null) {
						CommentBean bean = new CommentBean();
						bean.userImage = data1.optString("USER_IMG");
						bean.userName = data1.optString("USER_NAME");
						bean.createTime = data1.optString("CREATE_TIME");
						bean.score = TextStyleUtil.roundScore(
								Float.valueOf(data1.optString("SCORE")), 1) + "";
						bean.content = data1.optString("CONTENT");
						bean.adminName = data1.optString("ADMIN_NAME");						
						bean.adminContent = data1.optString("ADMIN_CONTENT");
						commentArray.add(bean);
					}
				}
			}
		}
		return commentArray;
	}

}
