/*
 * Tracks a sign-in request for WicityIndexActivity. The start callback shows the sign progress,
 * and every other callback hides it. The parsed result is a string array holding a code and a
 * message. Code "000000" marks the user as signed in today, switches the button to the prize-draw
 * label and shows the prize given in the message.
 */
package com.cmcc.wificity.activity;

import android.widget.Toast;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class SignInListener implements AbstractWebLoadManager.OnWebLoadListener {

    final WicityIndexActivity activity;

    SignInListener(WicityIndexActivity wicityIndexActivity) {
        this.activity = wicityIndexActivity;
    }

    public final void OnStart() {
        this.activity.showSignProgress();
    }

    public final void OnCancel() {
        this.activity.hideSignProgress();
    }

    public final void OnError(String errorMsg) {
        this.activity.hideSignProgress();
        NewToast.makeToast(this.activity.getApplicationContext(), errorMsg, NewToast.SHOWTIME).show();
    }

    public final void OnPaserComplete(Object result) {
        String[] results = (String[]) result;
        this.activity.hideSignProgress();
        // At least two entries are needed, because results[1] holds the message or prize text in
        // both outcomes.
        if (results != null && results.length >= 2) {
            // A non-success code only shows its message as a toast; unlike the fallback below, the
            // button is not re-enabled.
            if (results[0] == null || !"000000".equals(results[0])) {
                NewToast.makeToast(this.activity.getApplicationContext(), results[1], NewToast.SHOWTIME).show();
                return;
            }
            this.activity.weatherPending = true;
            this.activity.signButton.setTextColor(this.activity.normalTextColor);
            this.activity.signButton.setText("抽奖");
            this.activity.showSignPrize(results[1]);
            return;
        }
        // A null array, or one with fewer than two entries, shows a fixed failure toast and
        // restores the sign button so the user can try again.
        NewToast.makeText(this.activity, "签到失败，请重新签到！", Toast.LENGTH_SHORT).show();
        this.activity.signButton.setClickable(true);
        this.activity.signButton.setTextColor(this.activity.signEnabledColor);
        this.activity.signButton.setText("签到");
    }
}
