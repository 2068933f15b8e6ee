/*
 * Applies the parsed sign-in status to WicityIndexActivity. It stores the attendance day count in
 * locationState and today's sign-in flag in weatherPending, then sets up the sign button to match.
 * Errors and null results change nothing.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.activity.userinfo.bean.SignInfoBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class SignInInfoListener implements AbstractWebLoadManager.OnWebLoadListener {

    final WicityIndexActivity activity;

    SignInInfoListener(WicityIndexActivity wicityIndexActivity) {
        this.activity = wicityIndexActivity;
    }

    public final void OnStart() {
    }

    public final void OnCancel() {
    }

    public final void OnError(String errorMsg) {
    }

    public final void OnPaserComplete(Object result) {
        SignInfoBean signInfoBean = (SignInfoBean) result;
        if (signInfoBean != null) {
            this.activity.locationState = signInfoBean.getAttDays();
            this.activity.weatherPending = signInfoBean.isAttToday();
            // If the user has already signed in today, the button shows the prize-draw label in
            // the normal color and its clickable state is left untouched. Otherwise it is made
            // clickable, with the enabled color and the sign-in label.
            if (this.activity.weatherPending) {
                this.activity.signButton.setTextColor(this.activity.normalTextColor);
                this.activity.signButton.setText("抽奖");
                return;
            }
            this.activity.signButton.setClickable(true);
            this.activity.signButton.setTextColor(this.activity.signEnabledColor);
            this.activity.signButton.setText("签到");
        }
    }
}
