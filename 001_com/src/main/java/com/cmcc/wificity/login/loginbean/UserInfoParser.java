/*
 * Turns a user-info response body into a WicityerUserInfo, or returns null when the body's retCode
 * is not "000000" or the body has no "result" object. Level, token and task fields from "result"
 * are copied with any null replaced by an empty string. Profile fields come from the nested
 * "userVO" object only when it exists, and are stored exactly as optString returns them. Parsing a
 * userVO also writes its usertype into the shared "userType" preference, so a call has a side
 * effect beyond the returned object.
 */
package com.cmcc.wificity.login.loginbean;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

public final class UserInfoParser extends AbstractWebLoadManager {

	/**
	 * Holds the retCode of the most recent parse; it is overwritten on every call, including calls
	 * that then return null.
	 */
	private String retCode = null;

	public UserInfoParser(Context context, String url) {
		super(context, url);

	}

	@Override
	protected final Object paserJSON(String content) {

		JSONObject json = null;
		JSONObject result = null;
		JSONObject objectVo = null;
		WicityerUserInfo wicityerUserInfo = null;
		json = DataUtils.stringToJsonObject(content);

		retCode = StringUtil.optString(json, "retCode");
		// Only the exact string "000000" counts as success; any other code, or an absent one,
		// returns null before "result" is read.
		if (!"000000".equals(retCode)) {
			return wicityerUserInfo;
		}
		result = json.optJSONObject("result");
		if (result == null) {
			return wicityerUserInfo;
		}
		wicityerUserInfo = new WicityerUserInfo();
		String nextlevelName = null;
		String tokenCount = null;
		String currentLevelValue = null;
		String mLevelName = null;
		String unclaimedTask = null;
		String unfinishTaskCount = null;
		String finishTaskCount = null;
		String nextLevelValue = null;
		String levelImgPath = null;
		String getTaskCount = null;
		String thirdSys = null;
		String thirdUid = null;

		if (result != null) {

			nextlevelName = StringUtil.optString(result, "nextlevelName");
			tokenCount = StringUtil.optString(result, "tokenCount");
			currentLevelValue = StringUtil.optString(result,
					"currentLevelValue");
			mLevelName = StringUtil.optString(result, "levelName");
			unclaimedTask = StringUtil.optString(result, "unclaimedTask");
			unfinishTaskCount = StringUtil.optString(result,
					"unfinishTaskCount");
			finishTaskCount = StringUtil.optString(result, "finishTaskCount");
			nextLevelValue = StringUtil.optString(result, "nextLevelValue");
			levelImgPath = StringUtil.optString(result, "levelImgPath");
			getTaskCount = StringUtil.optString(result, "getTaskCount");
			thirdUid = StringUtil.optString(result, "thirdUid");
			thirdSys = StringUtil.optString(result, "thirdSys");
			objectVo = result.optJSONObject("userVO");

			// Each top-level field falls back to "" when optString gives null, so a response
			// without "tokenCount", for example, still yields a token count of "".
			wicityerUserInfo
					.setNextlevelName(nextlevelName == null ? "" : nextlevelName);
			wicityerUserInfo
					.setTokenCount(tokenCount == null ? "" : tokenCount);
			wicityerUserInfo
					.setCurrentLevelValue(currentLevelValue == null ? ""
							: currentLevelValue);
			wicityerUserInfo.setLevelName(mLevelName == null ? "" : mLevelName);
			wicityerUserInfo
					.setUnclaimedTask(unclaimedTask == null ? "" : unclaimedTask);
			wicityerUserInfo
					.setUnfinishTaskCount(unfinishTaskCount == null ? ""
							: unfinishTaskCount);
			wicityerUserInfo
					.setFinishTaskCount(finishTaskCount == null ? ""
							: finishTaskCount);
			wicityerUserInfo
					.setNextLevelValue(nextLevelValue == null ? ""
							: nextLevelValue);
			wicityerUserInfo
					.setLevelImgPath(levelImgPath == null ? "" : levelImgPath);

			wicityerUserInfo
					.setGetTaskCount(getTaskCount == null ? "" : getTaskCount);
			// thirdSys and thirdUid are each guarded by their own null check.
			wicityerUserInfo
					.setThirdSys(thirdSys == null ? "" : thirdSys);
			wicityerUserInfo
					.setThirdUid(thirdUid == null ? "" : thirdUid);
			// Unlike the fields above, these values get no empty-string fallback, and when
			// "userVO" is absent none of them is set.
			if (objectVo != null) {

				wicityerUserInfo
						.setBirthday(StringUtil.optString(objectVo, "birthday"));
				wicityerUserInfo
						.setPhone(StringUtil.optString(objectVo, "phone"));
				wicityerUserInfo
						.setEmail(StringUtil.optString(objectVo, "email"));
				wicityerUserInfo
						.setCity(StringUtil.optString(objectVo, "city"));
				wicityerUserInfo
						.setCreatetime(StringUtil.optString(objectVo, "createtime"));
				wicityerUserInfo.setMaritalstatus(StringUtil.optString(objectVo,
						"maritalstatus"));
				wicityerUserInfo
						.setUserId(StringUtil.optString(objectVo, "userId"));
				wicityerUserInfo
						.setGender(StringUtil.optString(objectVo, "gender"));
				wicityerUserInfo
						.setNickname(StringUtil.optString(objectVo, "nickname"));
				wicityerUserInfo.setUsertype(
						StringUtil.optString(objectVo, "usertype"));
				// The login parser writes this same preference key, so whichever response was
				// parsed last decides the stored user type.
				PreferenceUtils.getInstance().SetSettingString("userType", 
						StringUtil.optString(objectVo, "usertype"));
				wicityerUserInfo
						.setBloodtype(StringUtil.optString(objectVo, "bloodtype"));
				wicityerUserInfo
						.setAvatar(StringUtil.optString(objectVo, "avatar"));
				// The retCode is copied onto the result only inside this branch, so a response
				// without "userVO" returns an object that never received it.
				wicityerUserInfo.setRetCode(retCode);
				wicityerUserInfo
						.setAccount(StringUtil.optString(objectVo, "account"));
				// The JSON keys and setters differ here: "signName" feeds setSign and "interests"
				// feeds setLike.
				wicityerUserInfo
						.setSign(StringUtil.optString(objectVo, "signName"));
				wicityerUserInfo.setLike(
						StringUtil.optString(objectVo, "interests"));
				wicityerUserInfo.setProfession(
						StringUtil.optString(objectVo, "profession"));
			}
		}

		return wicityerUserInfo;
	}
}
