/*
 * Shows a loading dialog while a join request runs and reports the outcome. Result code 0 shows a
 * success toast and closes the screen, 1 shows a failure toast, and 2 shows that the user already
 * joined. Any other code shows nothing.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

final class JoinResultCallback implements RequestHelper.RequestCallback {
    final BBSActionJoinActivity owner;

    JoinResultCallback(BBSActionJoinActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        LoadingDialogHelper.showLoading(owner);
    }

    @Override
    public void onSuccess(Object data) {
        String result = (String) data;
        LoadingDialogHelper.dismissLoading();
        if ("0".equals(result)) {
            Toast.makeText(owner, "活动参与成功", Toast.LENGTH_SHORT).show();
            owner.finish();
        } else if ("1".equals(result)) {
            Toast.makeText(owner, "活动参与失败", Toast.LENGTH_SHORT).show();
        } else if ("2".equals(result)) {
            Toast.makeText(owner, "您已经参与过该活动了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // The dialog is dismissed in success, failure and finish alike, so it closes whichever of
        // them arrives first. A null message shows no toast.
        LoadingDialogHelper.dismissLoading();
        if (errorMsg != null) {
            Toast.makeText(owner, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        LoadingDialogHelper.dismissLoading();
    }
}
