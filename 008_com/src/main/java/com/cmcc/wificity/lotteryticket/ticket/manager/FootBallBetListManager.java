/*
 * Parses a football match-list reply into groups of match items, with the constructor's type flag
 * choosing the layout. With type 0, each "matchs" element is a match whose v0, v1 and v3 values
 * are read directly from it. Adjacent matches with equal "day" text are then merged into one
 * group. With any other type, each element is already a dated group whose "info" array supplies
 * result entries. A null or unparsable reply, or an empty match array, returns null.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOnGroup;
import com.cylalix.afinal.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FootBallBetListManager extends AbstractWebLoadManager<List<LotteryTakingOnGroup>> {
	
	/**
	 * 0 selects the flat match layout grouped by day here; any other value reads pre-grouped
	 * result data.
	 */
	private int mType = 0;//0,1 两个状态
	
	public FootBallBetListManager(Context context, String uri,int type) {
		super(context, uri);
		this.mType = type;
	}

	@Override
	protected List<LotteryTakingOnGroup> paserJSON(String result) {
		if(result == null){
			return null;
		}
		JSONObject outterJobj = DataUtils.stringToJsonObject(result);
		if(outterJobj == null){
			return null;
		}
		JSONArray jArray = outterJobj.optJSONArray ("matchs");
		// An empty "matchs" array yields null rather than an empty list.
		if(jArray == null || "[]".equals(jArray.toString())){
			return null;
		}
		List<LotteryTakingOnGroup> groupList = new ArrayList<LotteryTakingOnGroup>();//总分组list
		List<LotteryTakingOn> childList = new ArrayList<LotteryTakingOn>();//子项list
		LotteryTakingOnGroup group = new LotteryTakingOnGroup();//总分组
		LotteryTakingOn item;
		
		for(int i=0;i<jArray.length();i++){
			JSONObject innerJobj = jArray.optJSONObject(i);
			 item = new LotteryTakingOn();//子item
			if(mType == 0){
				item.setDay(innerJobj.optString("day"));
				item.setWeekId(innerJobj.optString("weekId"));
				item.setTeamId(innerJobj.optString("teamId"));
				item.setLeague(innerJobj.optString("league"));
				item.setTeam(innerJobj.optString("team"));
				item.setEndTime(innerJobj.optString("endTime"));
				item.setTime(innerJobj.optString("time"));
				item.setSaleFlag(innerJobj.optString("saleFlag"));

				// The odds sit directly on the match object here, not inside nested objects as in
				// the basketball parsers.
				item.setV0(innerJobj.optString("v0"));
				item.setV1(innerJobj.optString("v1"));
				item.setV3(innerJobj.optString("v3"));

				item.setLeagueshort(innerJobj.optString("leagueshort"));
				item.setServiceTime(innerJobj.optString("serviceTime"));
			 }else{//info里面包含更多
				 group = new LotteryTakingOnGroup();//总分组
				 group.setGroupdate(innerJobj.optString("date"));
				 JSONArray jAObject = innerJobj.optJSONArray("info");
				// A group without an "info" array is still added, with no list set on it.
				if (jAObject == null) {
					 
				}else {
					childList = new ArrayList<LotteryTakingOn>(); //子项list
					for (int j = 0; j < jAObject.length(); j++) {
						item = new LotteryTakingOn();//子item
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
			
			// Type 0 grouping compares "day" with the previous array element. For example, days A,
			// B, B give group A added at index 1 when B starts, then group B holding two items
			// added at the last index.
			if(mType == 0){
				if(i == 0){
					group.setGroupdate(innerJobj.optString("day"));
					group.setWeekid(innerJobj.optString("weekId"));
					childList.add(item);
					// A single-element array is finished here, since the last-index check below
					// sits in the branch for later indexes.
					if(jArray.length() == 1){
						group.setList(childList);
						groupList.add(group);
					}
				}else{
					String cur_date = innerJobj.optString("day");
					JSONObject previous_Jobj = jArray.optJSONObject(i -1);//上一个
					String previous_date = previous_Jobj.optString("day");
					if(cur_date.equals(previous_date)){
						childList.add(item);
					}else{
						group.setList(childList);
						groupList.add(group);
						childList = new ArrayList<LotteryTakingOn>();
						group = new LotteryTakingOnGroup();
						if(mType == 0){
							group.setGroupdate(innerJobj.optString("day"));
							group.setWeekid(innerJobj.optString("weekId"));
						}else{
							group.setGroupdate(innerJobj.optString("date"));
							group.setWeekid(innerJobj.optString("weekId"));
						}
						childList.add(item);
					}
					// The last element closes the open group; since groups are added only when
					// closed or here, none is added twice.
					if( i == (jArray.length() -1)){
						group.setList(childList);
						groupList.add(group);
					}
				}
			}
		}
		
		return groupList;
	}

}
