/*
 * Parses a total-goals response into date groups, using the same two layouts as the other match
 * managers. With type 0, flat "matchs" entries are grouped by runs of equal adjacent "day" values,
 * and each match may carry a "goal" object of eight values. With any other type, each entry is a
 * ready group with a "date" and an "info" list of results. A null body, unparseable JSON, or a
 * missing or empty "matchs" array returns null.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryGoal;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingOn;
import com.cylalix.afinal.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FootBallTotalTalkingManager extends AbstractWebLoadManager<List<LotteryTotalTakingGroup>> {
	private static final String TAG = FootBallTotalTalkingManager.class.getSimpleName();
	/**
	 * 0 means flat matches grouped here by day; any other value means groups arrive ready-made.
	 */
	private int mType = 0;

	public FootBallTotalTalkingManager(Context context, String url, int type) {
		super(context, url);
		mType = type;
	}

	@Override
	protected List<LotteryTotalTakingGroup> paserJSON(String json) {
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

		List<LotteryTotalTakingGroup> groupList = new ArrayList<LotteryTotalTakingGroup>();

		List<LotteryTotalTakingOn> childList = new ArrayList<LotteryTotalTakingOn>();
		LotteryTotalTakingGroup group = new LotteryTotalTakingGroup();

		String cur_date = "";
		JSONObject previous_Jobj;
		String previous_date = "";

		for (int i = 0; i < jArray.length(); i++) {
			JSONObject innerJobj = jArray.optJSONObject(i);
			LotteryTotalTakingOn item = new LotteryTotalTakingOn();
			if (mType == 0) {
				item.setDay(innerJobj.optString("day"));
				item.setWeekId(innerJobj.optString("weekId"));
				item.setTeamId(innerJobj.optString("teamId"));
				item.setLeague(innerJobj.optString("league"));
				item.setTeam(innerJobj.optString("team"));
				item.setEndTime(innerJobj.optString("endTime"));
				item.setTime(innerJobj.optString("time"));
				item.setSaleFlag(innerJobj.optString("saleFlag"));
				item.setLeagueshort(innerJobj.optString("leagueshort"));
				item.setServiceTime(innerJobj.optString("serviceTime"));

				// The goal block is optional. When it is present, all eight values v0 to v7 are
				// copied as strings, with missing ones as empty strings.
				JSONObject goalObject = innerJobj.optJSONObject("goal");
				if (goalObject != null) {
					LotteryGoal goal = new LotteryGoal();
					goal.setV0(goalObject.optString("v0"));
					goal.setV1(goalObject.optString("v1"));
					goal.setV2(goalObject.optString("v2"));
					goal.setV3(goalObject.optString("v3"));
					goal.setV4(goalObject.optString("v4"));
					goal.setV5(goalObject.optString("v5"));
					goal.setV6(goalObject.optString("v6"));
					goal.setV7(goalObject.optString("v7"));
					item.setGoal(goal);
				}

			} else {
				// Each entry becomes a finished group immediately, so the day-based pass below
				// does nothing for these types.
				group = new LotteryTotalTakingGroup();
				group.setGroupdate(innerJobj.optString("date"));
				JSONArray jAObject = innerJobj.optJSONArray("info");
				if (jAObject != null) {
					childList = new ArrayList<LotteryTotalTakingOn>();
					for (int j = 0; j < jAObject.length(); j++) {
						item = new LotteryTotalTakingOn();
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

			// Entries are grouped by comparing each "day" only with the previous entry. For days
			// A, B, B the result is A with 1 item, then B with 2.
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

						// Replaced rather than cleared, because the group just added still refers
						// to the old list.
						childList = new ArrayList<LotteryTotalTakingOn>();
						group = new LotteryTotalTakingGroup();
						if (mType == 0) {
							group.setGroupdate(innerJobj.optString("day"));
							group.setWeekid(innerJobj.optString("weekId"));
						} else {
							group.setGroupdate(innerJobj.optString("date"));
							group.setWeekid(innerJobj.optString("weekId"));
						}

						childList.add(item);
					}

					// The final entry always closes whatever group is open.
					if (i == jArray.length() - 1) {
						group.setChild(childList);
						groupList.add(group);
					}
				}
			}

		}
		return groupList;
	}

}
