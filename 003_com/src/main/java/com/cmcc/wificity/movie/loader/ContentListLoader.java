/*
 * Parses a tag list response: for non-empty JSON text it copies code, message and page and
 * collects the CONTENT string of each object in the result array into tags, in array order. Empty
 * text gives null, and so does text that DataUtils cannot turn into an object.
 */
package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.TagListBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 简介列表
 * 
 *
 */
public final class ContentListLoader extends HttpLoader<TagListBean> {
	
	public ContentListLoader(Context context, String url){
		super(context, url);
	}

	@Override
	protected final TagListBean parse(String result) {
		TagListBean toDayInfoBean = null;
		if(!TextUtils.isEmpty(result)){
			JSONObject json = DataUtils.stringToJsonObject(result);
			if(json==null){
				return null;
			}
			toDayInfoBean = new TagListBean();
			toDayInfoBean.code = json.optString("code");
			toDayInfoBean.message = json.optString("message");
			toDayInfoBean.page = json.optString("page");
			// Created before the array is read, so tags is never null on a returned bean; it is
			// empty when result is missing or not an array.
			ArrayList<String> tags = new ArrayList<String>();
			if(json!=null){
				JSONArray  sr = json.optJSONArray("result");
				if(sr!=null&&sr.length()>0){
					for(int i = 0;i<sr.length();i++){
						JSONObject tagJson = sr.optJSONObject(i);
						if(tagJson!=null){
							// A missing CONTENT key adds an empty string, not null, so every
							// object entry adds exactly one tag.
							String contentTag = tagJson.optString("CONTENT");
							tags.add(contentTag);
						}
					}
				}
			}
			toDayInfoBean.tags = tags;
		}
		return toDayInfoBean;
	}
}
