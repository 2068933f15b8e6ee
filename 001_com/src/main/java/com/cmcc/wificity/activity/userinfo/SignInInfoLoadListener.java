/*
 * Web-load callback that reads the user's sign-in status into UserInfoActivityNew. A non-null bean
 * sets defaultOrderState from the attended-day count and pendingEnabled from isAttToday. It then
 * writes the day count into the sign text, picks the sign button background and broadcasts the
 * sign-success action. Start, cancel and error do nothing, so this request shows no loading
 * indicator.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.text.Html;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.bean.SignInfoBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cylalix.wicity.core.manager.ThemeManager;

final class SignInInfoLoadListener implements AbstractWebLoadManager.OnWebLoadListener<SignInfoBean> {
    final UserInfoActivityNew activity;

    SignInInfoLoadListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }

    public final void OnCancel() {
    }

    public final void OnError(String str) {
    }

    public final void OnPaserComplete(SignInfoBean signInfoBean) {
        if (signInfoBean != null) {
            activity.defaultOrderState = signInfoBean.getAttDays();
            activity.pendingEnabled = signInfoBean.isAttToday();
            activity.userSignInfoView.setText(Html.fromHtml(activity.getString(R.string.user_sign_count, NumberUtils.htmlText(activity.defaultOrderState))));
            // The detail drawable is used when today is already attended and the sign-in drawable
            // otherwise, matching the branch SignClickListener takes on the next tap.
            if (activity.pendingEnabled) {
                activity.signButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable("user_sign_detail_btn"));
            } else {
                activity.signButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable("user_signin"));
            }
            activity.sendBroadcast(new Intent("com.cmcc.wificity.wicity_sign_success"));
        }
    }

    public final void OnStart() {
    }

}
