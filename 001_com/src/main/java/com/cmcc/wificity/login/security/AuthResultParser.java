/*
 * Converts an authentication reply into an AuthResult by reading its retCode and message values
 * through StringUtil.optString.
 */
package com.cmcc.wificity.login.security;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

public final class AuthResultParser extends AbstractWebLoadManager {
   public AuthResultParser(Context context, String url) {
      super(context, url);
   }

   @Override
   protected final Object paserJSON(String json) {
      AuthResult result = null;
      // A null or empty reply returns null; any other text yields an AuthResult built from
      // whatever stringToJsonObject returns.
      if(json != null && !"".equals(json)) {
         JSONObject object = DataUtils.stringToJsonObject(json);
         AuthResult parsed = new AuthResult();
         parsed.retCode = StringUtil.optString(object, "retCode");
         parsed.message = StringUtil.optString(object, "message");
         result = parsed;
      }

      return result;
   }
}
