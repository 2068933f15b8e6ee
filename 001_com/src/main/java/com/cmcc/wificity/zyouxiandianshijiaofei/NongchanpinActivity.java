/*
 * Builds a market URL for the current user, opens it in BrowserWapActivity and finishes at once,
 * so this activity never shows a screen of its own. For a logged-in user, the account is the
 * stored phone, or else the stored mail, or else an empty string. The URL then carries the account
 * in an "info" parameter and a "key" parameter, which is the MD5 hex of the query text plus a
 * fixed suffix. For a user who is not logged in, it uses the bare site address.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.login.security.AuthCodec;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

public class NongchanpinActivity extends Activity {

    private String baseUrl = "http://market.example?sourceCode=05&info=";
    private String account = "";
    private String businessName="农产品超市";
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShuidianItemBean shuidianBean = new ShuidianItemBean();
        
        boolean isLogins = PreferenceUtils.getInstance().getSettingBool(
                "is_login", false);
        
        // This overwrites the default name with the extra, which may be null; the check further
        // down restores the default.
        businessName=getIntent().getStringExtra("businessname");
        
        Intent intent = null;
        if (isLogins) {
            if (null != PreferenceUtils.getInstance()
                    .getSettingStr("phone", null)
                    && !PreferenceUtils.getInstance()
                            .getSettingStr("phone", null).equals("")) {
                account = PreferenceUtils.getInstance()
                        .getSettingStr("phone", null);
            } else {
                if (null != PreferenceUtils.getInstance().getSettingStr("mail",
                        null)
                        && !PreferenceUtils.getInstance().getSettingStr("mail",
                                null).equals("")) {
                    account = PreferenceUtils.getInstance().getSettingStr(
                            "mail", null);
                }
            }
            // "info" receives the output of AuthCodec's base64DecodeToString applied to the
            // account, while the MD5 input uses the account as stored.
            shuidianBean.setUrl(baseUrl
					+ AuthCodec.getInstance().base64DecodeToString(account)
					+ "&key="
					+ AuthCodec.getInstance().md5Hex(
							"sourceCode=05&info=" + account + "YOUR_SIGN_KEY"));
        } else {
            shuidianBean.setUrl("http://market.example");
        }
        
        if(businessName==null||businessName.equals("")){
        	businessName="农产品超市";
        }
        shuidianBean.setName(businessName);
        
        intent = new Intent(this, BrowserWapActivity.class);
        intent.putExtra("StartWidgetUUID", shuidianBean.getUrl());
        intent.putExtra("TITLE", shuidianBean.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing right after the launch means Back from the browser returns to the screen that
        // opened this one.
        finish();
    }

}
