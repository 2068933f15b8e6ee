/*
 * Turns a vote entry detail response into an AADetailVoteInfoBean that holds the entry's profile
 * fields and three display strings built from the "dnyView" array. The response must parse to a
 * non-empty object with returnCode 000000 and a non-empty result object; otherwise the method
 * returns null. Plain fields are copied as optString text, so missing keys become empty strings.
 * The dnyView entries are split by position. Entry 0 supplies a plain value. Entry 1 becomes a
 * single "label：value" line. Every later entry is appended as a line ending in <br />. Entries
 * flagged isRcm have their value wrapped in bold red font tags.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.DebugTools;
import com.cmcc.wificity.zactivityarea.bean.AADetailVoteInfoBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 投票详情
 */
public final class VoteDetailLoader extends AbstractWebLoadManager {

	public VoteDetailLoader(Context context, String actName) {
		super(context, actName);
	}
	
	@Override
	protected Object paserJSON(String result) {
		AADetailVoteInfoBean aADetailInfo = null;
		// Writes the whole raw response to the debug log before parsing.
		DebugTools.showLogD("aaaaa", "-------"+result);
		JSONObject json = DataUtils.stringToJsonObject(result);
		
		if((json != null && !"".equals(json.toString()) && !"{}".equals(json.toString()) && !json.toString().equalsIgnoreCase("null"))){
			
			String returnCode = json.optString("returnCode");
			String serverName = json.optString("serverName");
			String errorMsg = json.optString("errorMsg");
			if(returnCode != null && "000000".equals(returnCode)){
				JSONObject jsonResult = json.optJSONObject("result");
				if((jsonResult != null && !"".equals(jsonResult.toString()) && !"{}".equals(jsonResult.toString()) && !jsonResult.toString().equalsIgnoreCase("null"))){

					
					String school = jsonResult.optString("school");
					String voteId = jsonResult.optString("voteId");
					String voteNumber = jsonResult.optString("voteNumber");
					String voteName = jsonResult.optString("voteName");
					String pics = jsonResult.optString("pics");
					String voteNum = jsonResult.optString("voteNum");
					String curTime = jsonResult.optString("curTime");
					String voteEndTime = jsonResult.optString("voteEndTime");
					String actSts = jsonResult.optString("actSts");
					String voteCreateUser = jsonResult.optString("voteCreateUser");
					String foundingTime = jsonResult.optString("foundingTime");
					String theNumber = jsonResult.optString("theNumber");
					String communityProfile = jsonResult.optString("communityProfile");
					// Key lookup is case-sensitive, and this key starts with a capital T, unlike
					// the others.
					String theDeclaration = jsonResult.optString("TheDeclaration");
					String sex = jsonResult.optString("sex");
					String home = jsonResult.optString("home");
					String age = jsonResult.optString("age");
					String interest = jsonResult.optString("interest");
					String introduce = jsonResult.optString("introduce");
					String photographer = jsonResult.optString("photographer");
					String photoTime = jsonResult.optString("photoTime");
					String photoProfile = jsonResult.optString("photoProfile");
					
					String dynamicName  = "";
					String firstContent = "";
					StringBuilder sb = new StringBuilder();
					aADetailInfo = new AADetailVoteInfoBean();
					// dnyView is read as text and parsed again as an array. A real JSON array
					// value also works, because optString returns its JSON text.
					String dynamicView = jsonResult.optString("dnyView");
					JSONArray dynamicJson = DataUtils.stringToJsonArray(dynamicView);
					// A missing or unparsable dnyView leaves all three display strings empty, but
					// the bean is still filled.
					if(dynamicJson != null){
						JSONObject dynamicObjec = null ;
						for (int i = 0; i < dynamicJson.length(); i++) {
							if(i == 0){
								dynamicObjec = dynamicJson.optJSONObject(i);
								if(dynamicObjec != null){
								  dynamicObjec.optBoolean("isRcm",false);
								  // Only the value of the first entry is used, and no label or
								  // highlighting is added.
								  firstContent = dynamicObjec.optString("value");
								}
							}else if(i == 1){
								dynamicObjec = dynamicJson.optJSONObject(i);
								if(dynamicObjec != null){
								  boolean isRcm = dynamicObjec.optBoolean("isRcm",false);
								  if(isRcm){
									  // The full-width colon joins label and value. For example,
									  // {"lbl":"Age","value":"20","isRcm":true} gives "Age：<font
									  // color='#FE5555'><b>20</b></font>".
									  dynamicName = dynamicObjec.optString("lbl") + "："+ "<font color='#FE5555'><b>" +  dynamicObjec.optString("value") + "</b></font>";
								  }else{
									  dynamicName = dynamicObjec.optString("lbl") + "："+ dynamicObjec.optString("value");
								  }
								}	
							}else {
								// A non-object element yields null from optJSONObject and is
								// skipped without breaking the loop.
								dynamicObjec = dynamicJson.optJSONObject(i);
								if(dynamicObjec != null){
								  boolean isRcm = dynamicObjec.optBoolean("isRcm",false);
									  if(isRcm){
										  // Entries from index 2 onward are joined in array order,
										  // and each one ends with <br />, so the result is HTML
										  // lines meant for HTML rendering.
										  sb.append(dynamicObjec.optString("lbl") + "："+ "<font color='#FE5555'><b>" +  dynamicObjec.optString("value") + "</b></font>" + "<br />");
									  }else{
										  sb.append(dynamicObjec.optString("lbl") + "："+ dynamicObjec.optString("value")+ "<br />");
								     }
								}
							}
						}
					}				 
					// firstContent goes to FirstName, the entry 1 line to SecondName, and the
					// joined later lines to DynamicName.
					aADetailInfo.setFirstName(firstContent);
					aADetailInfo.setSecondName(dynamicName);
					aADetailInfo.setDynamicName(sb.toString());
					aADetailInfo.setReturnCode(returnCode);
					aADetailInfo.setServerName(serverName);
					aADetailInfo.setErrorMsg(errorMsg);
					aADetailInfo.setSchool(school);
					aADetailInfo.setVoteId(voteId);
					aADetailInfo.setVoteNumber(voteNumber);
					aADetailInfo.setVoteName(voteName);
					aADetailInfo.setPics(pics);
					aADetailInfo.setVoteNum(voteNum);
					aADetailInfo.setCurTime(curTime);
					aADetailInfo.setVoteEndTime(voteEndTime);
					aADetailInfo.setActSts(actSts);
					aADetailInfo.setVoteCreateUser(voteCreateUser);
					aADetailInfo.setFoundingTime(foundingTime);
					aADetailInfo.setTheNumber(theNumber);
					aADetailInfo.setCommunityProfile(communityProfile);
					aADetailInfo.setTheDeclaration(theDeclaration);
					aADetailInfo.setSex(sex);
					aADetailInfo.setAge(age);
					aADetailInfo.setHome(home);
					aADetailInfo.setInterest(interest);
					aADetailInfo.setIntroduce(introduce);
					aADetailInfo.setPhotographer(photographer);
					aADetailInfo.setPhotoTime(photoTime);
					aADetailInfo.setPhotoProfile(photoProfile);
				}
			}
		}
		
		return aADetailInfo;
	}
}
