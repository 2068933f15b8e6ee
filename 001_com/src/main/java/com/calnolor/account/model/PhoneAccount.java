/*
 * Turns a phone account JSON reply into display strings: the gift box total, the user's balances
 * and number, and the first ring tone name. It also adds one map per data plan to combo_list. All
 * fields are optional, and a missing section leaves its fields null.
 */
package com.calnolor.account.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneAccount implements Serializable{
	public String accountBalance;
	public String rspDesc;
	public String rspType;
	public String phoneNumber;
	public String scoreBalance;
	public String ringTone;
	public String giftBox_total;
	/**
	 * Each map holds progress (an Integer percent), text, privname and used_text; parsing appends
	 * to the list, so reusing an object duplicates its entries.
	 */
	public List<HashMap<String, Object>> combo_list = new ArrayList<HashMap<String,Object>>();
	
	public void paramPhoneAccount(JSONObject param){
		try {
			if(param != null){
				if(param.has("giftBox")){
					if(param.getJSONObject("giftBox").has("total")){
						giftBox_total = param.getJSONObject("giftBox").getString("total");
					}
				}
				
				if(param.has("userInfo")){
					JSONObject jsonObj = param.getJSONObject("userInfo");
					
					if(jsonObj.has("RspType")){
						rspType = jsonObj.getString("RspType");
					}
					if(jsonObj.has("RspDesc")){
						rspDesc = jsonObj.getString("RspDesc");
					}		
					if(jsonObj.has("ScoreBalance")){
						scoreBalance = jsonObj.getString("ScoreBalance");
					}
					if(jsonObj.has("AccountBalance")){
						accountBalance = jsonObj.getString("AccountBalance");
					}
					if(jsonObj.has("Msisdn")){
						phoneNumber = jsonObj.getString("Msisdn");
					}
					if(jsonObj.has("GPRS_WLAN")){
						JSONArray com = jsonObj.getJSONArray("GPRS_WLAN");	
						for(int i=0;i<com.length();i++){
							JSONObject com_obj = com.getJSONObject(i);
							// Plans whose privtype is "2" are left out. If privtype is missing,
							// getString throws, which ends the whole parse, including ringTones.
							if(com_obj != null && !com_obj.getString("privtype").equals("2")){
								HashMap<String, Object> map = new HashMap<String, Object>();
		            			
								// Used and Total are read as doubles so the ratio is not cut to 0
								// by integer division; for example, Used 512 and Total 2048 give
								// 25.0, stored as 25.
								double percent = com_obj.getDouble("Used")/com_obj.getDouble("Total")*100;
								map.put("progress", (int)percent);	
								// Both values are divided by 1024 in integer arithmetic, so Used
								// 1536 and Total 10240 give "1M/10M".
								String datatext = com_obj.getInt("Used")/1024 + "M/" + com_obj.getInt("Total")/1024 + "M";
								map.put("text", datatext);
								map.put("privname", com_obj.getString("Privname"));
								
								String used_text = "";
								int used = com_obj.getInt("Used");
								com_obj.getInt("Total");
								int remain = com_obj.getInt("Remain");
								// Used is checked before Remain, so a plan with Used 0 reads 未使用
								// even when Remain is 0. Otherwise Remain 0 reads 已用完, and any
								// other plan shows the same truncated percent as progress.
								if(used == 0)
									used_text = "未使用";
								else if(remain == 0)
									used_text = "已用完";
								else{
									int rate = (int)((com_obj.getDouble("Used")/com_obj.getDouble("Total"))*100);
									used_text = rate + "%";
								}
								map.put("used_text", used_text);
								
								this.combo_list.add(map);
							}
						}
					}
				}
				
				if(param.has("ringTones")){
					JSONObject ten = param.getJSONObject("ringTones");
					if(ten.has("list")){
						JSONArray tenArray = ten.getJSONArray("list");
						// Only the first entry of ringTones.list is read; an empty list throws
						// JSONException, which the catch below handles.
						JSONObject obj = tenArray.getJSONObject(0);
						if(obj.has("tonename")){
							this.ringTone = obj.getString("tonename");
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
