/*
 * Parses a basketball match-list reply into groups of match items, with the constructor's type
 * flag choosing the layout. With type 0, each "matchs" element is one match whose odds come from
 * the nested "vs", "letVs" and "bs" values. Adjacent matches with equal "day" text are then
 * collected into one group. With any other type, each element is already a dated group whose
 * "info" array holds result entries. A null or unparsable reply, or an empty "matchs" array,
 * returns null.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingOn;
import com.cylalix.afinal.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasketBallTakingOnManager extends AbstractWebLoadManager<List<LotteryBasketBallTakingGroup>> {
	
	/**
	 * 0 selects the flat match layout grouped here by day; any other value reads pre-grouped
	 * result data.
	 */
	private int mType = 0;//0,1 两个状态
	
	public BasketBallTakingOnManager(Context context, String uri,int type) {
		super(context, uri);
		this.mType = type;
	}

	@Override
	protected List<LotteryBasketBallTakingGroup> paserJSON(String result) {
		if(result == null){
			return null;
		}
		JSONObject outterJobj = DataUtils.stringToJsonObject(result);
		if(outterJobj == null){
			return null;
		}
		JSONArray jArray = outterJobj.optJSONArray ("matchs");
		// An empty array returns null, not an empty list, so callers must check for null.
		if(jArray == null || "[]".equals(jArray.toString())){
			return null;
		}
		//******************************* 开始组建数据 *******************************
		List<LotteryBasketBallTakingGroup> groupList = new ArrayList<LotteryBasketBallTakingGroup>();//总分组list
		List<LotteryBasketBallTakingOn> childList = new ArrayList<LotteryBasketBallTakingOn>();//子项list
		LotteryBasketBallTakingGroup group = new LotteryBasketBallTakingGroup();//总分组
		LotteryBasketBallTakingOn item;
		
		//******************************* 根据不同的状态填充不同的数据 *******************************
		for(int i=0;i<jArray.length();i++){
			JSONObject innerJobj = jArray.optJSONObject(i);
			 item = new LotteryBasketBallTakingOn();//子item
			 if(mType == 0){
				item.setDay(innerJobj.optString("day"));
				item.setWeekId(innerJobj.optString("weekId"));
				item.setTeamId(innerJobj.optString("teamId"));
				item.setLeague(innerJobj.optString("league"));
				item.setTeam(innerJobj.optString("team"));
				item.setEndTime(innerJobj.optString("endTime"));
				item.setTime(innerJobj.optString("time"));
				item.setSaleFlag(innerJobj.optString("saleFlag"));
				//数据项 v0,v3
				try {
					// optString returns a nested object's JSON text, which is parsed again here,
					// so this works whether "vs" arrives as an object or as string-encoded JSON.
					// Only non-empty text is parsed, and a parse failure is logged while the item
					// keeps its earlier values.
					if (innerJobj.optString("vs") != null && !( "".equals(innerJobj.optString("vs")))) {
						JSONObject jObjectVs = new JSONObject(innerJobj.optString("vs"));
						if (jObjectVs != null && jObjectVs.length() > 0) {
							item.setV0(jObjectVs.optString("v0"));
							item.setV3(jObjectVs.optString("v3"));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				//数据项 letPoint
				try {
					// This block runs after the "vs" block, so when both are present the v0 and v3
					// from "letVs" replace those from "vs"; letPoint is set only here.
					if (innerJobj.optString("letVs") != null && !( "".equals(innerJobj.optString("letVs")))) {
						JSONObject jObjectVs = new JSONObject(innerJobj.optString("letVs"));
						if (jObjectVs != null && jObjectVs.length() > 0) {
							item.setV0(jObjectVs.optString("v0"));
							item.setV3(jObjectVs.optString("v3"));
							item.setLetPoint(jObjectVs.optString("letPoint"));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				//bs字段中的数据项
				try {
					// basePoint, g and l are taken only from the "bs" object, using the same
					// reparse-and-log pattern as the blocks above.
					if (innerJobj.optString("bs") != null && !( "".equals(innerJobj.optString("bs")))) {
						JSONObject jObjectVs = new JSONObject(innerJobj.optString("bs"));
						if (jObjectVs != null && jObjectVs.length() > 0) {
							item.setBasePoint(jObjectVs.optString("basePoint"));
							item.setG(jObjectVs.optString("g"));
							item.setL(jObjectVs.optString("l"));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				item.setLeagueshort(innerJobj.optString("leagueshort"));
				item.setServiceTime(innerJobj.optString("serviceTime"));
			 }else{//info里面包含更多
				 group = new LotteryBasketBallTakingGroup();//总分组
				 group.setGroupdate(innerJobj.optString("date"));
				 JSONArray jAObject = innerJobj.optJSONArray("info");
				// Without an "info" array the dated group is still added, carrying no item list.
				if (jAObject == null) {
					 
				}else {
					childList = new ArrayList<LotteryBasketBallTakingOn>(); //子项list
					for (int j = 0; j < jAObject.length(); j++) {
						item = new LotteryBasketBallTakingOn();//子item
						JSONObject jObject = jAObject.optJSONObject(j);
						item.setLeague(jObject.optString("league"));
						item.setTeam(jObject.optString("team"));
						item.setTeamId(jObject.optString("teamid"));
						item.setResult(jObject.optString("result"));
						item.setCancel(jObject.optString("cancel"));
						item.setLeagueshort(jObject.optString("leagueshort"));
						// In the result layout the key is lower-case "letpoint", unlike the
						// "letPoint" key inside "letVs" in the match layout.
						item.setLetPoint(jObject.optString("letpoint"));
						childList.add(item);
					}
					group.setItemList(childList);
				}
				 groupList.add(group);
			 }
			
			// Type 0 items are grouped by comparing "day" with the previous array element. For
			// example, with days D1, D1, D2, D2: D1 collects two items and is added at index 2,
			// and D2 collects the rest and is added at the last index.
			if(mType == 0){
				if(i == 0){
					group.setGroupdate(innerJobj.optString("day"));
					group.setWeekid(innerJobj.optString("weekId"));
					childList.add(item);
					// A one-element array never reaches the last-index check below, so its group
					// is added here.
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
						childList = new ArrayList<LotteryBasketBallTakingOn>();
						group = new LotteryBasketBallTakingGroup();
						if(mType == 0){
							group.setGroupdate(innerJobj.optString("day"));
							group.setWeekid(innerJobj.optString("weekId"));
						}else{
							group.setGroupdate(innerJobj.optString("date"));
							group.setWeekid(innerJobj.optString("weekId"));
						}
						childList.add(item);
					}
					// The last element always closes the open group, whether it joined that group
					// or started a new one.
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
