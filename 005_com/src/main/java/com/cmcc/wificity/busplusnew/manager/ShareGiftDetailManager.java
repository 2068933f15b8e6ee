/*
 * Turns a share-gift detail response into a ShareDetail, copying shareType, content, image, title
 * and url from the result object.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.ShareDetail;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class ShareGiftDetailManager extends AbstractWebLoader<ShareDetail>{
	
	public ShareGiftDetailManager(Context context, String param) {
		super(context, param);
	}

	@Override
	protected ShareDetail paserJSON(String json) {
		ShareDetail shareDetail = null;
		JSONObject j = DataUtils.stringToJsonObject(json);
        if (j != null) {
            // Returns null unless the return code is 000000 and a result object exists; any absent
            // field becomes an empty string through optString.
            if ("000000".equals(j.optString("returnCode"))) {
            	JSONObject jo = j.optJSONObject("result");
            	 if(jo != null) {
            		 shareDetail = new ShareDetail();
            		 shareDetail.setShareType(jo.optString("shareType"));
            		 shareDetail.setContent(jo.optString("content"));
            		 shareDetail.setImage(jo.optString("image"));
            		 shareDetail.setTitle(jo.optString("title"));
            		 shareDetail.setUrl(jo.optString("url"));
            	 }
            }
        }
		return shareDetail;
	}

}
