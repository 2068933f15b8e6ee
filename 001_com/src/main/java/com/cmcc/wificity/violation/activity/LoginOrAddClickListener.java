/*
 * Handles the login-or-add button on LicenseListDetailsActivity. The stored "is_login" flag, false
 * when absent, picks the path: a logged-in user queries violations at once. Otherwise the login
 * activity opens for a result with request code LicenseListDetailsActivity.ISLOGIN, so its outcome
 * returns to the activity under that code.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class LoginOrAddClickListener implements View.OnClickListener {
    final LicenseListDetailsActivity activity;

    LoginOrAddClickListener(LicenseListDetailsActivity licenseListDetailsActivity) {
        activity = licenseListDetailsActivity;
    }

    @Override
    public final void onClick(View v) {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        boolean isLogin = prefs.getSettingBool("is_login", false);
        if (isLogin) {
            // 如果登录进来，查询违章
            activity.queryViolations();
        } else {
            // 没登录,跳转到登录
            Intent intent = new Intent(activity, WicityValidationLoginActivity.class);
            activity.startActivityForResult(intent, LicenseListDetailsActivity.ISLOGIN);
        }
    }
}
