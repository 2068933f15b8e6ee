/*
 * Completes a profile save from PerfectDataActivity. It dismisses the progress dialog, then on
 * status "200" stores the submitted profile through UserInfoManager, returns RESULT_OK (-1) and
 * closes with a success toast. A null result gives a connection-error toast, and any other status
 * shows secondText if present.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.ResponseListener;

final class SaveProfileResponseListener implements ResponseListener {
    final PerfectDataActivity activity;
    /**
     * The profile as submitted; it is written locally only after the server accepts it.
     */
    private final UserInfoObject profile;

    SaveProfileResponseListener(PerfectDataActivity activity,
            UserInfoObject profile) {
        super();
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public final void onResponseComplete(ResultPage result) {
        if (this.activity.progressDialog != null
                && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }

        if (result == null) {
            CustomToast.createToast(this.activity,
                    R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        } else {
            if ("200".equals(result.firstText)) {
                UserInfoManager.refreshUserInfo(this.activity, this.profile);
                Intent intent = new Intent();
                this.activity.setResult(-1, intent);
                this.activity.finish();
                // finish() only schedules the close, so this toast still appears after it.
                CustomToast.createToast(this.activity, "保存成功").show();
            } else if (result.secondText != null) {
                CustomToast.createToast(this.activity, result.secondText).show();
            }

        }
    }

}
