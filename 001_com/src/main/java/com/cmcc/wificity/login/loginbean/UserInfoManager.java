/*
 * Parses the user-info response into a WicityerUserInfo. The outer JSON must carry retCode
 * "000000", or null is returned. Its result object holds a string field, also named result, which
 * ResultDecoder turns into a second JSON text. Level and task counters and third-party ids are
 * copied from that text, with missing values stored as empty strings. Profile fields come from a
 * nested userVO object when present, and the user type is also written to the shared preferences.
 * A JSONException while reading the decoded text is printed and yields null.
 */
package com.cmcc.wificity.login.loginbean;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.ResultDecoder;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 * 
 *
 */
public final class UserInfoManager extends AbstractWebLoadManager {
	private String retCode = null;
	public UserInfoManager(Context mContext, String url) {
		super(mContext, url);
	}

	@Override
	protected Object paserJSON(final String paramString) {
		return parseUserInfo(paramString);
	}
	
	private WicityerUserInfo parseUserInfo(final String userInfoStr) {
			
		JSONObject obj = DataUtils.stringToJsonObject(userInfoStr);
		// Kept in a field as well as used here; it is copied into the user object only when userVO
		// is present.
		retCode = StringUtil.optString(obj, "retCode");
		if (!"000000".equals(retCode)) {
			return null;
		}
		JSONObject result = obj.optJSONObject("result");
		try {
			// result 字段内容需解码后才是 JSON
			String real_result = ResultDecoder.decode(result.optString("result"));

			// Throws JSONException if the decoded text is not a JSON object; the catch below turns
			// that into a null return.
			JSONObject _result = new JSONObject(real_result);
			if (_result == null) {
				return null;
			}
			WicityerUserInfo wicityUser = new WicityerUserInfo();
		
			String nextlevelName = StringUtil
					.optString(_result, "nextlevelName");
			String tokenCount = StringUtil.optString(_result, "tokenCount");
			String currentLevelValue = StringUtil.optString(_result,
					"currentLevelValue");
			String levelName = StringUtil.optString(_result, "levelName");
			String unclaimedTask = StringUtil.optString(_result,
					"unclaimedTask");
			String unfinishTaskCount = StringUtil.optString(_result,
					"unfinishTaskCount");
			String finishTaskCount = StringUtil.optString(_result,
					"finishTaskCount");
			String nextLevelValue = StringUtil.optString(_result,
					"nextLevelValue");
			String levelImgPath = StringUtil.optString(_result,
					"levelImgPath");
			String getTaskCount= StringUtil.optString(_result,
					"getTaskCount");
					
			String thirdUid = StringUtil.optString(_result, "thirdUid");
			String thirdSys = StringUtil.optString(_result, "thirdSys");
					
            // Each top-level value falls back to "" when optString gives null, so these fields are
            // stored as strings even when the key is absent.
            wicityUser.setNextlevelName(nextlevelName == null ? ""
                            : nextlevelName);
            wicityUser.setTokenCount(tokenCount == null ? "" : tokenCount);
            wicityUser.setCurrentLevelValue(currentLevelValue == null ? ""
                            : currentLevelValue);
            wicityUser.setLevelName(levelName == null ? "" : levelName);
            wicityUser.setUnclaimedTask(unclaimedTask == null ? ""
                            : unclaimedTask);
            wicityUser.setUnfinishTaskCount(unfinishTaskCount == null ? ""
                            : unfinishTaskCount);
            wicityUser.setFinishTaskCount(finishTaskCount == null ? ""
                            : finishTaskCount);
            wicityUser.setNextLevelValue(nextLevelValue == null ? ""
                            : nextLevelValue);
            wicityUser.setLevelImgPath(levelImgPath == null ? ""
                            : levelImgPath);
            wicityUser.setGetTaskCount(getTaskCount == null ? ""
                            : getTaskCount);
            wicityUser.setThirdSys(thirdSys == null ? ""
                    : thirdSys);
            wicityUser.setThirdUid(thirdUid == null ? ""
                    : thirdUid);
					
		    // userVO is optional: without it the profile fields, the retCode and the stored
		    // preference are left unset, yet the object is still returned.
		    JSONObject user = _result.optJSONObject("userVO");
		    if (user != null) {
		    	  
		        // Unlike the fields above, these values are passed on as optString returns them,
		        // with no empty-string fallback.
		        wicityUser.setBirthday(StringUtil.optString(user, "birthday"));
		        wicityUser.setPhone(StringUtil.optString(user, "phone"));
		        wicityUser.setEmail(StringUtil.optString(user, "email"));
		        wicityUser.setCity(StringUtil.optString(user, "city"));
		        wicityUser.setCreatetime(StringUtil.optString(user, "createtime"));
		        wicityUser.setMaritalstatus(StringUtil.optString(user, "maritalstatus"));
		        wicityUser.setUserId(StringUtil.optString(user, "userId"));
		        wicityUser.setGender(StringUtil.optString(user, "gender"));
		        wicityUser.setNickname(StringUtil.optString(user, "nickname"));
		        wicityUser.setUsertype(StringUtil.optString(user, "usertype"));
                // The user type is saved under the preference key userType each time a profile
                // with userVO is parsed.
                PreferenceUtils.getInstance().SetSettingString("userType", StringUtil.optString(user, "usertype"));
		        wicityUser.setBloodtype(StringUtil.optString(user, "bloodtype"));
		        wicityUser.setAvatar(StringUtil.optString(user, "avatar"));
		        wicityUser.setRetCode(retCode);
                wicityUser.setAccount(StringUtil.optString(user, "account"));
		        // The JSON keys differ from the setter names here: the sign comes from signName,
		        // and the like value comes from interests.
		        wicityUser.setSign(StringUtil.optString(user, "signName"));
		        wicityUser.setLike(StringUtil.optString(user, "interests"));
		        wicityUser.setProfession(StringUtil.optString(user, "profession"));
		    }
			return wicityUser;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}

}
