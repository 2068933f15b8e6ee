/*
 * Parses a level list reply into EmLevelBean objects read from result.list, one per entry, in
 * array order. Each bean takes the first award of its own entry. Every entry but the last also
 * gets a ceiling one below the first award value of the next entry. Missing input, unparsable JSON
 * or a missing result object give null, while a missing or empty list gives an empty list.
 */
package com.cmcc.wificity.activity.userinfo.request;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.EmLevelBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.ServerConfig;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EmLevelListLoadManager extends AbstractWebLoadManager {
    
    public EmLevelListLoadManager(Context context, String url) {
        super(context, url);
    }
    
    private static List<EmLevelBean> parseEmLevels(String jsonStr) {
        List<EmLevelBean> objList = new ArrayList<EmLevelBean>();
        if (jsonStr == null || jsonStr.equals("") || jsonStr.equalsIgnoreCase("null")) {
            return null;
        }
        JSONObject jsonObject = DataUtils.stringToJsonObject(jsonStr);
        if (null == jsonObject)
        	return null;
        JSONObject result = jsonObject.optJSONObject("result");
        if(null == result)
        	return null;
        JSONArray listArray = result.optJSONArray("list");
        if (null == listArray || listArray.length() == 0) {
            return objList;
        }
        for (int i = 0; i < listArray.length(); i++) {
        	EmLevelBean emLevelBean = new EmLevelBean();
            JSONObject banner = listArray.optJSONObject(i);
            emLevelBean.setGradeId(banner.optString("gradeId"));
            // The image path is appended to ServerConfig.imageBaseUrl as is, so an absent path
            // still yields the base URL followed by an empty string.
            emLevelBean.setGradeImgPath(ServerConfig.imageBaseUrl+banner.optString("gradeImgPath"));
            emLevelBean.setGradeName(banner.optString("gradeName"));
            emLevelBean.setGradeNo(banner.optString("gradeNo"));
            JSONArray awardList = banner.optJSONArray("awardList");
            // Only the first element of awardList is read; any further awards are ignored.
            if (awardList != null&&awardList.length()>0) {
            	JSONObject award = awardList.optJSONObject(0);
            	emLevelBean.setAwardId(award.optString("awardId"));
            	emLevelBean.setAwardName(award.optString("awardName"));
            	emLevelBean.setAwardValue(award.optString("awardValue"));
			}
            //设置最大积分为下一层的积分
            if(i<listArray.length()-1){
            	 // Example: if the next entry's first awardValue is "500", this bean's max becomes
            	 // "499". The last entry has no next entry, so its max is never set.
            	 JSONObject nextBanner = listArray.optJSONObject(i+1);
            	 JSONArray nextAwardList = nextBanner.optJSONArray("awardList");
            	 if(nextAwardList!=null&&nextAwardList.length()>0){
            		 JSONObject award = nextAwardList.optJSONObject(0);
            		 try{
            			 // A missing or non-numeric awardValue makes parseInt throw, and the empty
            			 // catch absorbs it, leaving the max unset for this bean only.
            			 int maxAwardValue = Integer.parseInt(award.optString("awardValue"));
            			 maxAwardValue = maxAwardValue-1;
            			 emLevelBean.setaMaxwardValue(String.valueOf(maxAwardValue));
            		 }catch(Exception e){
            			 
            		 }
            	 }
            }
            objList.add(emLevelBean);
        }
        
        return objList;
    }

    @Override
    protected final Object paserJSON(String result) {
        return  parseEmLevels(result);
    }

}
