/*
 * Receives the callbacks of a request made for BindMobileActivity, showing the progress dialog on
 * start and dismissing it in each other callback. A success result code is read two ways depending
 * on activity.altCodeType: "1" only reports that an SMS code was sent and leaves the screen open,
 * while any other value completes binding by saving activity.phone under "phone", marking user and
 * bind info as changed, returning BINDSUCCESS with an empty intent and finishing.
 */
package com.cmcc.wificity.activity.settings;

import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

final class BindMobileListener implements AbstractWebLoadManager.OnWebLoadListener<CollectionResp> {
    final BindMobileActivity activity;

    BindMobileListener(BindMobileActivity bindMobileActivity) {
        activity = bindMobileActivity;
    }

    @Override
    public final void OnCancel() {
        BindMobileActivity.dismissProgressDialog(activity);

    }

    @Override
    public final void OnError(String e) {
        BindMobileActivity.dismissProgressDialog(activity);
    }

    @Override
    public final void OnPaserComplete(CollectionResp resp) {
        BindMobileActivity.dismissProgressDialog(activity);
        if (resp == null) {
            activity.showToast(activity.getString(R.string.bind_failture));
        } else {
            // Any exception in the branches below, including a null altCodeType on success, ends
            // in the generic bind-failure toast.
            try {
                if (ResultMessages.isSuccessCode(resp.getResult())) {
                    if (activity.altCodeType.equals("1")) {
                        activity.showToast("短信验证码已发送，请查收.");
                    } else {
                        AppUtils.userInfoChanged = true;
                        AppUtils.bindInfoChanged = true;
                        PreferenceUtils.getInstance().SetSettingString("phone", activity.phone);
                        activity.showToast("绑定成功");
                        Intent i = new Intent();
                        activity.setResult(BindMobileActivity.BINDSUCCESS, i);
                        activity.finish();
                    }
                } else if (!StringUtil.isEmpty(ResultMessages
                        .getResultMessage(resp.getResult()))) {
                    activity.showToast(ResultMessages
                            .getResultMessage(resp.getResult()));
                } else {
                    // When no message is mapped for the code, the server's result description is
                    // shown instead of the code.
                    activity.showToast(resp.getResultdesc());
                }
            } catch (Exception e) {
                activity.showToast(activity.getString(R.string.bind_failture));
            }
        }
    }

    @Override
    public final void OnStart() {
        BindMobileActivity.showProgressDialog(activity);

    }
}
