/*
 * Opens the SMS ordering web page for the stored user. Phone and user id are read from
 * preferences, each is encrypted with DesBase64Tool and a fixed key, and both are sent as query
 * parameters.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;

final class ImportantEventOrderSmsClickListener implements View.OnClickListener {
    final ViolationImportantEventActivity activity;

    ImportantEventOrderSmsClickListener(ViolationImportantEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Missing settings default to empty strings, which are still encrypted and sent.
        String phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
        String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        String pUrl = "http://203.0.113.10:8899/cos/service/traffic/orderMessage?phone="
                + DesBase64Tool.encryptWithKey(phone, "CHANGEME") + "&userId="
                + DesBase64Tool.encryptWithKey(userId, "CHANGEME");
        ViolationImportantEventActivity.openWebPage(activity, pUrl, "短信订购");
    }
}
