/*
 * Opens the SMS order page in ViolationBrowserWapActivity. It reads the stored phone number and
 * user id, each empty when absent, and encrypts each with the same fixed key that
 * LicenseDetailView uses. It appends them as the phone and userId query parameters of the order
 * URL, then passes that URL as the "StartWidgetUUID" extra with the title "短信订购".
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;

// 调用短信订购功能，跳转等
final class OrderMessageClickListener implements View.OnClickListener {
    final LicenseDetailView view;

    OrderMessageClickListener(LicenseDetailView licenseDetailView) {
        this.view = licenseDetailView;
    }

    @Override
    public final void onClick(View v) {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        String phone = prefs.getSettingStr("phone", "");
        String userId = prefs.getSettingStr("user_userId", "");
        String secretKey = "YOUR_DES_KEY";
        String url = "http://203.0.113.10:8899/cos/service/traffic/orderMessage" + "?phone=" + DesBase64Tool.encryptWithKey(phone, secretKey)
            + "&userId=" + DesBase64Tool.encryptWithKey(userId, secretKey);
        Intent intent = new Intent();
        intent = new Intent(view.context, ViolationBrowserWapActivity.class);
        intent.putExtra("StartWidgetUUID", url);
        intent.putExtra("TITLE", "短信订购");
        // Started from the page view's stored context rather than from an activity field.
        view.context.startActivity(intent);
    }
}
