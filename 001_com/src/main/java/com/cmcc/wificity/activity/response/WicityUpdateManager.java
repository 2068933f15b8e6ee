/*
 * Parses a client update reply into a WicityUpdate. It holds the version, force flag, download
 * URL, full-package md5 and size, plus patch fields when a pacth object is present. Without that
 * object the patch fields are reset to empty strings and zeros.
 */
package com.cmcc.wificity.activity.response;

import android.content.Context;

import com.cmcc.wificity.activity.bean.WicityUpdate;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

public final class WicityUpdateManager extends AbstractWebLoadManager {


	public WicityUpdateManager(Context aContext, String method) {
		super(aContext, method, null);
	}

	@Override
	protected Object paserJSON(String value) {
		WicityUpdate update = null;
		JSONObject allJObject = DataUtils.stringToJsonObject(value);
		if(allJObject != null){
			// A reply that parses to an empty object returns null rather than an empty update.
			if(allJObject != null 
					&& !"".equals(allJObject.toString())
					&& !"{}".equals(allJObject.toString())){
				update = new WicityUpdate();
				// A missing CLIENTVER yields -1 rather than 0.
				update.setClientVer(allJObject.optInt("CLIENTVER",-1));
				update.setForceUpdate(StringUtil.optString(allJObject, "FORCEUPDATE"));
				update.setUrl(StringUtil.optString(allJObject, "CLIENTURL"));
				update.setUpdatecontent(StringUtil.optString(allJObject, "UPDATECONTENT"));
				update.setMaxMd5(StringUtil.optString(allJObject, "max_md5"));
				// max_size gives 0 when it is absent or not numeric.
				update.setMaxsize(allJObject.optLong("max_size"));
				
				JSONObject jObject = allJObject.optJSONObject("pacth");
				// An absent, empty or "null" pacth object takes the else branch.
				if(jObject != null 
					&& !"".equals(jObject.toString())
					&& !"{}".equals(jObject.toString())
					&& !jObject.toString().equalsIgnoreCase("null")){
					update.setFenchaUrl(StringUtil.optString(jObject, "fenchaUrl"));
					update.setMd5(StringUtil.optString(jObject, "md5"));
					update.setSize(jObject.optLong("size",0));
					update.setCursize(jObject.optLong("cursize",0));
					update.setPathsize(jObject.optLong("pathsize",0));
				}else{
					// The patch fields are cleared explicitly to a known state: fenchaUrl and md5
					// empty, and all three sizes 0.
					update.setFenchaUrl("");
					update.setMd5("");
					update.setSize(0);
					update.setCursize(0);
					update.setPathsize(0);
				}
   
			}
		}
		return update;
	}

}
