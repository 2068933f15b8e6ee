/*
 * Turns a match-list response into date groups for an expandable list, using one of two layouts
 * chosen by the type passed to the constructor. paserJSON takes the response text. With type 0 it
 * reads a flat "matchs" array and folds each run of adjacent entries with the same "day" into one
 * group. With any other type, each "matchs" entry is already a group, holding a "date" and an
 * "info" array of results. A null body, unparseable JSON, or a missing or empty "matchs" array
 * gives null, not an empty list.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;
import android.util.Log;

import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOnGroup;
import com.cylalix.afinal.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FootBallQueryTakingOnManager extends AbstractWebLoadManager<List<LotteryTakingOnGroup>> {
	private static final String TAG = FootBallQueryTakingOnManager.class.getSimpleName();
	/**
	 * Layout selector fixed at construction: 0 means flat matches grouped here by day, and any
	 * other value means groups sent ready-made. Every loop pass reads it, so the two layouts are
	 * never mixed in one result.
	 */
	private int mType = 0;
	
	public FootBallQueryTakingOnManager(Context context, String url, int type) {
		super(context, url);
		mType = type;
	}

	@Override
	protected List<LotteryTakingOnGroup> paserJSON(String json) {
		Log.d(TAG, "paserJSON:" + json);

        if (json == null) {
            return null;
        }

        JSONObject outterJobj = DataUtils.stringToJsonObject(json);
        if (outterJobj == null) {
        	return null;
        }

        JSONArray jArray = outterJobj.optJSONArray("matchs");
        // The array's text form is compared with "[]", so an empty array is treated like a missing
        // key and the caller receives null.
        if (jArray == null || "[]".equals(jArray.toString())) {
        	return null;
        }

        List<LotteryTakingOnGroup> groupList = new ArrayList<LotteryTakingOnGroup>();

        // childList and group hold the type 0 group still being built. They join groupList only
        // when the day changes or the last entry is reached.
        List<LotteryTakingOn> childList = new ArrayList<LotteryTakingOn>();
        LotteryTakingOnGroup group = new LotteryTakingOnGroup();

        String cur_date = "";
        JSONObject previous_Jobj;
        String previous_date = "";
        
        for (int i = 0; i < jArray.length(); i++) {
            JSONObject innerJobj = jArray.optJSONObject(i);
            LotteryTakingOn item = new LotteryTakingOn();
            // Type 0 copies the flat match fields. optString gives an empty string for a missing
            // key, so none of these fields end up null.
            if (mType==0) {
            	item.setDay(innerJobj.optString("day"));
            	item.setWeekId(innerJobj.optString("weekId"));
            	item.setTeamId(innerJobj.optString("teamId"));
            	item.setLeague(innerJobj.optString("league"));
            	item.setTeam(innerJobj.optString("team"));
            	item.setEndTime(innerJobj.optString("endTime"));
            	item.setTime(innerJobj.optString("time"));
            	item.setSaleFlag(innerJobj.optString("saleFlag"));
            	item.setV0(innerJobj.optString("v0"));
            	item.setV1(innerJobj.optString("v1"));
            	item.setV3(innerJobj.optString("v3"));
            	item.setLeagueshort(innerJobj.optString("leagueshort"));
                item.setServiceTime(innerJobj.optString("serviceTime"));
			} else {
				 // For other types each array entry becomes its own group at once, and the day
				 // comparison below is skipped entirely.
				 group = new LotteryTakingOnGroup();
				 group.setGroupdate(innerJobj.optString("date"));
				 JSONArray jAObject = innerJobj.optJSONArray("info");
				 // Without an "info" array the group is still added, but its child list is never
				 // set.
				 if (jAObject!=null) {
					 childList = new ArrayList<LotteryTakingOn>();
					 for (int j = 0; j < jAObject.length(); j++) {
						 item = new LotteryTakingOn();
						 JSONObject jObject = jAObject.optJSONObject(j);
						 item.setLeague(jObject.optString("league"));
						 item.setTeam(jObject.optString("team"));
						 item.setTeamId(jObject.optString("teamid"));
						 item.setResult(jObject.optString("result"));
						 item.setCancel(jObject.optString("cancel"));
						 item.setLeagueshort(jObject.optString("leagueshort"));
						 childList.add(item);
					}
					 group.setList(childList);
				}
					 groupList.add(group);
			}
            
            
            
            // Type 0 grouping only compares each entry with the one before it, so equal days must
            // arrive adjacent, and a day that reappears later opens a second group. Example with
            // days A, A, B: i=0 opens group A with item 0; i=1 matches and appends; i=2 differs,
            // so A (2 items) is stored and group B opens with item 2, which is last and is then
            // stored, giving [A(2), B(1)].
            if (mType==0) {
            	if (i == 0) {
                    group.setGroupdate(innerJobj.optString("day"));
                    group.setWeekid(innerJobj.optString("weekId"));
                    childList.add(item);
                    // 只有一条数据 直接插入数据集合
                    if (jArray.length() == 1) {
                       group.setList(childList);
                        groupList.add(group);
                       }
                   } else {
                       cur_date = innerJobj.optString("day");
                       // The raw previous entry's day is compared rather than the open group's
                       // date. The two match, because a group opens with the day of its first
                       // entry.
                       previous_Jobj = jArray.optJSONObject(i-1);
                       previous_date = previous_Jobj.optString("day");
                       if (cur_date.equals(previous_date)) {
                           // 两个 日期相同
                           childList.add(item);
                       } else {
                           // 两个日期不同
                           group.setList(childList);
                           groupList.add(group);

                           // A fresh list and group are needed, or the group just stored would
                           // keep receiving later items.
                           childList = new ArrayList<LotteryTakingOn>();
                           group = new LotteryTakingOnGroup();
                           if (mType==0) {
                        	   group.setGroupdate(innerJobj.optString("day"));
                        	   group.setWeekid(innerJobj.optString("weekId"));
						} else {
							 group.setGroupdate(innerJobj.optString("date"));
							 group.setWeekid(innerJobj.optString("weekId"));
						}
                           
                           childList.add(item);
                       }

                       // Closes the open group after the final entry, whether that entry continued
                       // a run or just started a new group.
                       if (i == jArray.length() - 1) {
                        group.setList(childList);
                           groupList.add(group);
                       }
                   }
			}
   
           
        }
        return groupList;
	}

}
