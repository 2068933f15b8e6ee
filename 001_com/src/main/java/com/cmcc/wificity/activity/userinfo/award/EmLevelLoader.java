/*
 * Parses the member-level list response into EmLevelBean objects, one per entry of result.list, in
 * server order. Each bean takes its level's first award. Every entry except the last also gets a
 * ceiling derived from the next entry's first award value. Returns null when the body is blank,
 * the text "null", unparseable or lacks "result". Returns an empty list when result.list is
 * missing or empty.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.EmLevelBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.ServerConfig;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会员的所有等级
 */
public final class EmLevelLoader extends AbstractWebLoadManager {
	
	public EmLevelLoader(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String content) {
		ArrayList<EmLevelBean> list = new ArrayList<EmLevelBean>();
		if (content != null && !content.equals("") && !content.equalsIgnoreCase("null")) {
			JSONObject obj = DataUtils.stringToJsonObject(content);
			if (obj != null) {
				JSONObject result = obj.optJSONObject("result");
				if (result != null) {
					JSONArray jsArray = result.optJSONArray("list");
					if (jsArray != null && jsArray.length() != 0) {
						for (int i = 0; i < jsArray.length(); i++) {
							EmLevelBean emLevelBean = new EmLevelBean();
							JSONObject json = jsArray.optJSONObject(i);
							emLevelBean.setGradeId(json.optString("gradeId"));
							// The image path is relative, so the shared server base URL is
							// prepended.
							emLevelBean.setGradeImgPath(ServerConfig.BASE_URL+json.optString("gradeImgPath"));
							emLevelBean.setGradeName(json.optString("gradeName"));
							emLevelBean.setGradeNo(json.optString("gradeNo"));
							JSONArray awardList = json.optJSONArray("awardList");
							if (null!=awardList && awardList.length()>0) {
								// Only the first award of each level is kept; any further awards
								// in the array are ignored.
								JSONObject awardListJO = awardList.optJSONObject(0);
								emLevelBean.setAwardId(awardListJO.optString("awardId"));
								emLevelBean.setAwardName(awardListJO.optString("awardName"));
								emLevelBean.setAwardValue(awardListJO.optString("awardValue"));
							}
							
							if (i<jsArray.length()-1) {
								//最后一行不用管
								JSONObject nextLevel = jsArray.optJSONObject(i+1);
								JSONArray nextAwardList = nextLevel.optJSONArray("awardList");
								if (null!=nextAwardList && nextAwardList.length()>0) {
									JSONObject nextAward = nextAwardList.optJSONObject(0);
									try {
										// This level's ceiling is one below the next level's
										// threshold, e.g. a next awardValue of "100" gives "99". A
										// non-numeric value leaves the ceiling unset, because the
										// exception is swallowed.
										int maxAwardValue = Integer.parseInt(nextAward.optString("awardValue"))-1;
										emLevelBean.setaMaxwardValue(String.valueOf(maxAwardValue));
									}catch (Exception e) {
									}
								}
								
							}
							list.add(emLevelBean);
						}
					} else {
						return list;
					}
				} else {
					return null;
				}
			} else {
				return null;
			}
		} else {
			return null;
		}
		return list;
	}

}
