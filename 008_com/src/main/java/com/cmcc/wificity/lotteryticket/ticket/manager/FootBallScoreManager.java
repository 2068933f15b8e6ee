/*
 * Parses a football score-odds response into date groups, using the same two layouts as the other
 * match managers. With type 0, flat "matchs" entries are grouped by runs of equal "day". With any
 * other type, each entry is a group with a "date" and an "info" result list. With type 0 a match
 * may also carry a "score" object, whose keys are rewritten as score labels in the item's score
 * map. A null body, unparseable JSON, or a missing or empty "matchs" array returns null.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.annotation.SuppressLint;
import android.content.Context;

import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryScoreTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryScoreTakingOn;
import com.cylalix.afinal.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FootBallScoreManager extends AbstractWebLoadManager<List<LotteryScoreTakingGroup>> {
	private static final String TAG = FootBallScoreManager.class.getSimpleName();
	/**
	 * 0 selects the flat, day-grouped layout; any other value selects ready-made groups.
	 */
	private int mType = 0;

	public FootBallScoreManager(Context context, String url, int type) {
		super(context, url);
		mType = type;
	}

	@SuppressLint("NewApi")
	@Override
	protected List<LotteryScoreTakingGroup> paserJSON(String json) {
		if (json == null) {
			return null;
		}

		JSONObject outterJobj = DataUtils.stringToJsonObject(json);
		if (outterJobj == null) {
			return null;
		}

		JSONArray jArray = outterJobj.optJSONArray("matchs");
		if (jArray == null || "[]".equals(jArray.toString())) {
			return null;
		}

		List<LotteryScoreTakingGroup> groupList = new ArrayList<LotteryScoreTakingGroup>();

		List<LotteryScoreTakingOn> childList = new ArrayList<LotteryScoreTakingOn>();
		LotteryScoreTakingGroup group = new LotteryScoreTakingGroup();

		String cur_date = "";
		JSONObject previous_Jobj;
		String previous_date = "";

		for (int i = 0; i < jArray.length(); i++) {
			JSONObject innerJobj = jArray.optJSONObject(i);
			LotteryScoreTakingOn item = new LotteryScoreTakingOn();
			if (mType == 0) {
				item.setDay(innerJobj.optString("day"));
				item.setWeekId(innerJobj.optString("weekId"));
				item.setTeamId(innerJobj.optString("teamId"));
				item.setLeague(innerJobj.optString("league"));
				item.setTeam(innerJobj.optString("team"));
				item.setEndTime(innerJobj.optString("endTime"));
				item.setTime(innerJobj.optString("time"));
				item.setSaleFlag(innerJobj.optString("saleFlag"));
				JSONObject scoreObject = innerJobj.optJSONObject("score");
				// An absent or empty score object leaves the item's score map unset, rather than
				// setting an empty map.
				if (scoreObject != null && !scoreObject.toString().equals("{}")) {
					Iterator<String> keyIter = scoreObject.keys();
					Map<String, Object> valueMap = new HashMap<String, Object>();
					while (keyIter.hasNext()) {
						String key;
						Object value;
						try {
							// Each key must have at least three characters, because the label uses
							// only those at index 1 and 2. A key such as "a21" becomes "2:1", and
							// two keys that share those characters overwrite each other. A
							// JSONException drops only that one key.
							key = keyIter.next();
							value = scoreObject.get(key);
							// 以键的第二、三个字符组成比分，如 "1:0"
							valueMap.put(key.charAt(1) + ":" + key.charAt(2), value);
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					item.setScoreMap(valueMap);

				}
				item.setLeagueshort(innerJobj.optString("leagueshort"));
				item.setServiceTime(innerJobj.optString("serviceTime"));
			} else {
				group = new LotteryScoreTakingGroup();
				group.setGroupdate(innerJobj.optString("date"));
				JSONArray jAObject = innerJobj.optJSONArray("info");
				// Without "info" the group is still added, but no child list is set on it.
				if (jAObject != null) {
					childList = new ArrayList<LotteryScoreTakingOn>();
					for (int j = 0; j < jAObject.length(); j++) {
						item = new LotteryScoreTakingOn();
						JSONObject jObject = jAObject.optJSONObject(j);
						item.setLeague(jObject.optString("league"));
						item.setTeam(jObject.optString("team"));
						item.setTeamId(jObject.optString("teamid"));
						item.setResult(jObject.optString("result"));
						item.setCancel(jObject.optString("cancel"));
						item.setLeagueshort(jObject.optString("leagueshort"));
						childList.add(item);
					}
					group.setChild(childList);
				}
				groupList.add(group);
			}

			// Type 0 groups adjacent entries with equal "day": days A, A, B give two groups, A
			// with 2 items and B with 1. A day that returns after a different one starts another
			// group.
			if (mType == 0) {
				if (i == 0) {
					group.setGroupdate(innerJobj.optString("day"));
					group.setWeekid(innerJobj.optString("weekId"));
					childList.add(item);
					// 只有一条数据 直接插入数据集合
					if (jArray.length() == 1) {
						group.setChild(childList);
						groupList.add(group);
					}
				} else {
					cur_date = innerJobj.optString("day");
					previous_Jobj = jArray.optJSONObject(i - 1);
					previous_date = previous_Jobj.optString("day");
					if (cur_date.equals(previous_date)) {
						// 两个 日期相同
						childList.add(item);
					} else {
						// 两个日期不同
						group.setChild(childList);
						groupList.add(group);

						// New list and group objects, so the group just added is not changed by
						// later appends.
						childList = new ArrayList<LotteryScoreTakingOn>();
						group = new LotteryScoreTakingGroup();
						if (mType == 0) {
							group.setGroupdate(innerJobj.optString("day"));
							group.setWeekid(innerJobj.optString("weekId"));
						} else {
							group.setGroupdate(innerJobj.optString("date"));
							group.setWeekid(innerJobj.optString("weekId"));
						}

						childList.add(item);
					}

					// Stores the open group after the last entry, whether it was just opened or
					// extends a run.
					if (i == jArray.length() - 1) {
						group.setChild(childList);
						groupList.add(group);
					}
				}
			}

		}
		return groupList;
	}

	/**
	 * Copies every top-level key of the object into a new map, keeping the values as org.json
	 * returns them, so nested objects and arrays stay JSON types. If reading a value throws
	 * JSONException, it returns null instead of a partial map.
	 */
	public static Map<String, Object> getMap(JSONObject jsonObject) {
		try {
			Iterator<String> keyIter = jsonObject.keys();
			String key;
			Object value;
			Map<String, Object> valueMap = new HashMap<String, Object>();
			while (keyIter.hasNext()) {
				key = keyIter.next();
				value = jsonObject.get(key);
				valueMap.put(key, value);
			}
			return valueMap;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
