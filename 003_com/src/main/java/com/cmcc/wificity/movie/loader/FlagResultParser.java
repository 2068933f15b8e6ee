/*
 * Reads a flag response into a FilmDetailBean. code, message and page go into filmId, filmImage
 * and filmName, and result.flag goes into a PosterBean attached as film. Empty text or a null JSON
 * object yields null.
 */
package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.FilmDetailBean;
import com.cmcc.wificity.movie.bean.PosterBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class FlagResultParser extends HttpLoader {

	public FlagResultParser(Context appContext, String task) {
		super(appContext, task);
	}

	@Override
	protected final Object parse(String response) {
		
		FilmDetailBean bean = null;
		if (!TextUtils.isEmpty(response)) {
				JSONObject object = DataUtils.stringToJsonObject(response);
				if (object == null) {
					return null;
				}
				bean = new FilmDetailBean();
				bean.filmId = object.optString("code");
				bean.filmImage = object.optString("message");
				bean.filmName = object.optString("page");
				if (object != null) {
					PosterBean film = new PosterBean();
					JSONObject resultJson = object.optJSONObject("result");
					// A missing result object leaves flag as an empty string rather than null.
					film.flag = resultJson == null ? "" : resultJson.optString("flag");
					bean.film = film;
				}
		}
		return bean;
	}
}
