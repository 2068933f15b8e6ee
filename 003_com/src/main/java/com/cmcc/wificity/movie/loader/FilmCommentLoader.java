/*
 * Parses a film comment response into a CityFilmBean. parse delegates to executeAsync, which
 * copies code and message and builds one FilmCommentBean from each object in the result array,
 * converting both score fields into rounded strings. Empty text or text that DataUtils cannot turn
 * into an object gives null, and exceptions from that conversion are caught and also give null.
 */
package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.CityFilmBean;
import com.cmcc.wificity.movie.bean.FilmCommentBean;
import com.cmcc.wificity.movie.util.TextStyleUtil;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 影片评论加载器
 *
 */
public final class FilmCommentLoader extends HttpLoader<CityFilmBean>{

	public FilmCommentLoader(Context context, String url) {
		super(context, url);
	}
	
	private CityFilmBean executeAsync(String result){
		CityFilmBean toDayInfoBean = null;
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
			toDayInfoBean = new CityFilmBean();
			toDayInfoBean.code = json.optString("code");
			toDayInfoBean.message = json.optString("message");
			// comments is never null on a returned bean; it is empty when result is missing, empty
			// or not an array, and non-object entries are skipped.
			List<FilmCommentBean> comments = new ArrayList<FilmCommentBean>();
			if(json!=null){
				JSONArray  sr = json.optJSONArray("result");
				if(sr!=null&&sr.length()>0){
					for(int i = 0;i<sr.length();i++){
						JSONObject commentJson = sr.optJSONObject(i);
						if(commentJson!=null){
							FilmCommentBean comment = new FilmCommentBean();
							comment.adminContent = commentJson.optString("ADMIN_CONTENT");
							// AVER_SCORE and SCORE go through the same steps: Float.valueOf on the
							// text, TextStyleUtil.roundScore with 1 as the second argument, then
							// appending an empty string to make a string again.
							comment.averScore = (TextStyleUtil.roundScore(Float.valueOf(commentJson.optString("AVER_SCORE")),1))+"";
							comment.content = commentJson.optString("CONTENT");
							comment.filmId = commentJson.optString("FILM_ID");
							comment.filmName = commentJson.optString("FILM_NAME");
							comment.logoImageUrl = commentJson.optString("LOGO_IMAGE_URL");
							comment.score = (TextStyleUtil.roundScore(Float.valueOf(commentJson.optString("SCORE")),1))+"";
							comment.adminName = commentJson.optString("ADMIN_NAME");
							comments.add(comment);
						}
					}
				}
			}
			toDayInfoBean.comments = comments;
		}
		return toDayInfoBean;
	}

	@Override
	protected final CityFilmBean parse(String result) {
		return executeAsync(result);
	}
	
}
