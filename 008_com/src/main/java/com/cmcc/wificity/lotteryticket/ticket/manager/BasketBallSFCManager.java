/*
 * Parses a match-list JSON reply into a list of groups of match items, and the constructor's type
 * flag picks one of two layouts. With type 0, each element of the "matchs" array is one match, and
 * its "diff" object is copied into a key-to-value map. Adjacent matches with the same "day" text
 * then share one group. With any other type, each array element becomes its own group, dated by
 * "date", with its children read from its "info" array. A null or unparsable reply, or an empty
 * "matchs" array, yields null rather than an empty list.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.annotation.SuppressLint;
import android.content.Context;

import com.cmcc.wificity.lotteryticket.ticket.entity.LotterySFCTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotterySFCTakingOn;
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

public class BasketBallSFCManager extends AbstractWebLoadManager<List<LotterySFCTakingGroup>> {
	
	private static final String TAG = BasketBallSFCManager.class.getSimpleName();
	/**
	 * Layout selector fixed at construction: 0 means a flat match list that is grouped here by
	 * day, and any other value means the reply is already grouped.
	 */
	private int mType = 0;//0,1 两个状态
	
	public BasketBallSFCManager(Context context, String uri,int type) {
		super(context, uri);
		this.mType = type;
	}

	@Override
	@SuppressLint("NewApi")
	protected List<LotterySFCTakingGroup> paserJSON(String result) {
		if(result == null){
			return null;
		}
		JSONObject outterJobj = DataUtils.stringToJsonObject(result);
		if(outterJobj == null){
			return null;
		}
		JSONArray jArray = outterJobj.optJSONArray ("matchs");
		// An empty "matchs" array is treated like a missing one and returns null, so callers must
		// handle null instead of an empty list.
		if(jArray == null || "[]".equals(jArray.toString())){
			return null;
		}
		List<LotterySFCTakingGroup> groupList = new ArrayList<LotterySFCTakingGroup>();//总分组list
		List<LotterySFCTakingOn> childList = new ArrayList<LotterySFCTakingOn>();//子项list
		// In type 0, group and childList carry the group being built from one iteration to the
		// next; in the other layout both are replaced for each element.
		LotterySFCTakingGroup group = new LotterySFCTakingGroup();//总分组
		LotterySFCTakingOn item;
		
		for(int i=0;i<jArray.length();i++){
			JSONObject innerJobj = jArray.optJSONObject(i);
			 item = new LotterySFCTakingOn();//子item
			 if(mType == 0){
				item.setDay(innerJobj.optString("day"));
				item.setWeekId(innerJobj.optString("weekId"));
				item.setTeamId(innerJobj.optString("teamId"));
				item.setLeague(innerJobj.optString("league"));
				item.setTeam(innerJobj.optString("team"));
				item.setEndTime(innerJobj.optString("endTime"));
				item.setTime(innerJobj.optString("time"));
				item.setSaleFlag(innerJobj.optString("saleFlag"));
				//diff部分的数据项
				{
					JSONObject scoreObject = innerJobj.optJSONObject("diff");
					// An absent or empty "diff" object leaves the item's map unset rather than
					// setting an empty map.
					if (scoreObject != null && !scoreObject.toString().equals("{}")) {
						Iterator<String> keyIter = scoreObject.keys();
						Map<String , Object> valueMap = new HashMap<String , Object>(); 
						while(keyIter.hasNext()){
							try {
								String key = keyIter.next();
								// get keeps each value's JSON type, so numbers or nested objects
								// are stored as they are; a key whose read throws is logged and
								// left out of the map.
								Object value = scoreObject.get(key);
								valueMap.put(key, value);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						item.setSfcMap(valueMap);
					}
					
				}
				item.setLeagueshort(innerJobj.optString("leagueshort"));
				item.setServiceTime(innerJobj.optString("serviceTime"));
			 }else{//info里面包含更多
				 group = new LotterySFCTakingGroup();//总分组
				 group.setGroupdate(innerJobj.optString("date"));
				 JSONArray jAObject = innerJobj.optJSONArray("info");
				 // A missing "info" array still adds the dated group, just with no item list set
				 // on it.
				 if (jAObject == null) {
				}else {
					childList = new ArrayList<LotterySFCTakingOn>();
					for (int j = 0; j < jAObject.length(); j++) {
						item = new LotterySFCTakingOn();
						JSONObject jObject = jAObject.optJSONObject(j);
						item.setLeague(jObject.optString("league"));
						item.setTeam(jObject.optString("team"));
						item.setTeamId(jObject.optString("teamid"));
						item.setResult(jObject.optString("result"));
						item.setCancel(jObject.optString("cancel"));
						item.setLeagueshort(jObject.optString("leagueshort"));
						item.setBasePoint(jObject.optString("basepoint"));
						childList.add(item);
					}
					group.setItemList(childList);
				}
				 groupList.add(group);
			 }
			
			// Type 0 grouping compares each match's "day" with the previous array element, so only
			// adjacent matches merge. For example, with days A, A, B: index 0 starts group A with
			// one item, index 1 joins it, index 2 closes A and opens B, and the last index adds B,
			// giving two groups.
			if(mType == 0){
				if(i == 0){
					group.setGroupdate(innerJobj.optString("day"));
					group.setWeekid(innerJobj.optString("weekId"));
					childList.add(item);
					// With a single element the last-index check below is never reached, so the
					// only group is added here.
					if(jArray.length() == 1){
						group.setItemList(childList);
						groupList.add(group);
					}
				}else{
					String cur_date = innerJobj.optString("day");
					JSONObject previous_Jobj = jArray.optJSONObject(i -1);//上一个
					String previous_date = previous_Jobj.optString("day");
					if(cur_date.equals(previous_date)){
						childList.add(item);
					}else{
						group.setItemList(childList);
						groupList.add(group);
						childList = new ArrayList<LotterySFCTakingOn>();
						group = new LotterySFCTakingGroup();
						if(mType == 0){
							group.setGroupdate(innerJobj.optString("day"));
							group.setWeekid(innerJobj.optString("weekId"));
						}else{
							group.setGroupdate(innerJobj.optString("date"));
							group.setWeekid(innerJobj.optString("weekId"));
						}
						childList.add(item);
					}
					// The last element closes whichever group is open; groups are added only when
					// closed or here, so none is added twice.
					if( i == (jArray.length() -1)){
						group.setItemList(childList);
						groupList.add(group);
					}
				}
			}
		}
		return groupList;
	}
}
