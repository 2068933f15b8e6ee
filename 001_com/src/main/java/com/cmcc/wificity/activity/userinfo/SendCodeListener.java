/*
 * Handles the response to the request that sends an SMS verification code; a loading dialog covers
 * the request. The first result element is mapped to a message, and on success an SMS content
 * observer is registered so the code can be picked up from the inbox. Code 203017 gets a confirm
 * dialog instead of a toast.
 */
package com.cmcc.wificity.activity.userinfo;

import android.net.Uri;

import com.cmcc.wificity.activity.userinfo.dialog.AlertDialogHelper;
import com.cmcc.wificity.lotteryticket.sms.SmsObserver;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class SendCodeListener implements AbstractWebLoadManager.OnWebLoadListener<String[]> {
    final UserRegisterCodeActivity activity;

    SendCodeListener(UserRegisterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCancel() {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public final void OnError(String reason) {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public final void OnPaserComplete(String[] results) {
        this.activity.dismissLoadingDialog();
        // Fewer than two elements counts as a failed send, even though only results[0] is read
        // below.
        if (results == null || results.length < 2) {
            NewToast.makeToast(this.activity.getApplicationContext(), "抱歉，请重新获取短信验证码！", NewToast.SHOWTIME).show();
            return;
        }
        // This default covers any code not matched below, so an unknown code still shows the retry
        // prompt.
        String msg = "抱歉，请重新获取短信验证码！";
        if ("000000".equals(results[0])) {
            msg = "短信验证码已发送，请查收！";
            // When the flag says an earlier observer is registered, it is removed first, so a
            // repeat send replaces the observer instead of adding a second one.
            if (this.activity.smsObserverRegistered) {
                this.activity.unregisterSmsObserver();
            }
            this.activity.smsObserver = new SmsObserver(this.activity.smsHandler);
            this.activity.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, this.activity.smsObserver);
        }
        // These are separate ifs rather than else-ifs, but each compares the same value to a
        // different literal, so at most one of them matches.
        if ("203008".equals(results[0])) {
            msg = "手机已被绑定";
        }
        if ("203016".equals(results[0])) {
            msg = "抱歉，请重新获取短信验证码！";
        }
        if ("100001".equals(results[0])) {
            msg = "失败";
        }
        if ("100000".equals(results[0])) {
            msg = "其他错误";
        }
        if ("100099".equals(results[0])) {
            msg = "参数错误";
        }
        if ("100098".equals(results[0])) {
            msg = "参数为空";
        }
        // For 203017, a modal dialog replaces the toast, and its only button just closes it.
        if ("203017".equals(results[0])) {
            AlertDialogHelper.ConfirmDialogBuilder dialog = new AlertDialogHelper.ConfirmDialogBuilder(this.activity);
            dialog.message = "该手机号码已超过当日可提交次数，请明天再试或者更换手机号";
            dialog.setPositiveButton("确定", new OverLimitDismissListener(this));
            dialog.create().show();
        } else {
            NewToast.makeToast(this.activity.getApplicationContext(), msg, NewToast.SHOWTIME).show();
        }
    }

    @Override
    public final void OnStart() {
        this.activity.showLoadingDialog();
    }
}
