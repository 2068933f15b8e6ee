/*
 * Web-load callback for the sign-in request, parsed into a string array whose element 0 is a
 * return code and element 1 a message. On success it marks the activity as signed today, switches
 * the sign button to its detail drawable, shows the incremented day count and the sign-in dialog
 * with the message, and broadcasts the sign-success action.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.cylalix.wicity.core.manager.ThemeManager;

final class SignInLoadListener implements AbstractWebLoadManager.OnWebLoadListener<String[]> {
    final UserInfoActivityNew activity;

    SignInLoadListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }
    public final void OnCancel() {
        activity.dismissLoading();
    }

    public final void OnError(String message) {
        activity.dismissLoading();
        // The error text itself is shown as the toast.
        NewToast.makeToast(activity.getApplicationContext(), message, NewToast.SHOWTIME).show();
    }

    public final void OnPaserComplete(String[] strArr) {
        activity.dismissLoading();
        // Fewer than two elements gives a fixed failure toast. With two or more elements, a code
        // other than "000000" toasts element 1 when it is not null, and shows nothing otherwise.
        if (strArr == null || strArr.length < 2) {
            NewToast.makeText(activity, "签到失败，请重新签到！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (strArr[0] == null || !"000000".equals(strArr[0])) {
            if (strArr[1] != null) {
                NewToast.makeToast(activity.getApplicationContext(), strArr[1], NewToast.SHOWTIME).show();
            }
            return;
        }

        // Today's sign-in counts on top of the days already recorded
        int signDays = AppUtils.parseIntSafe(activity.defaultOrderState) + 1;
        // defaultOrderState itself is left unchanged: with "6" stored, the text shows 7 while the
        // field keeps "6".
        activity.pendingEnabled = true;
        activity.signButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable("user_sign_detail_btn"));
        activity.userSignInfoView.setText(Html.fromHtml(activity.getString(R.string.user_sign_count, NumberUtils.htmlText(String.valueOf(signDays)))));
        activity.showSignInDialog(strArr[1]);
        activity.sendBroadcast(new Intent("com.cmcc.wificity.wicity_sign_success"));
    }

    public final void OnStart() {
        activity.showLoading();
    }
}
