/*
 * Handles the result of a sign-up request on the action screen.
 */
package com.cmcc.wificity.bbs.activity;

import android.graphics.Color;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.net.RequestHelper;

/**
 * 报名回调
 */
final class SignUpCallback implements RequestHelper.RequestCallback {

    final BBSActionDetailActivity activity;

    SignUpCallback(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(Object obj) {
        // openSignUp(true) runs for any successful response, whatever the status.
        String status = (String) obj;
        activity.openSignUp(true);
        //报名成功
        if ("1".equals(status)) {
            activity.joinBtn.setText("已报名");
            activity.joinBtn.setBackgroundResource(R.drawable.bbs_vote_bt_bg);
            activity.joinBtn.setTextColor(Color.WHITE);
            activity.joinBtn.setEnabled(false);
        }
    }

    /**
     * A failed request leaves the button as it was, so the user can try again.
     */
    @Override
    public void onFailure(String error_msg) {
    }
}
