/*
 * Handles the server's reply to a quick-pay binding request for BindQueRenActivity, reading and
 * changing that activity's shared fields (smsSending, resultShown, paySucceeded, countDownTimer
 * and its views). OnStart shows progress unless an SMS is being sent, and OnError and OnCancel
 * dismiss it. OnPaserComplete compares the bound phone in the reply with the phone saved in
 * preferences, then unlocks gesture setup, waits, shows a rejection or offers a retry dialog. Each
 * completed parse ends by calling clearResultShown(false).
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zhifu.kuaijie.bean.QuickPayBean;

/**
 *          快捷支付绑定结果
 * @ClassName BindResultListener
 */
final class BindResultListener implements AbstractWebLoadManager.OnWebLoadListener {

    BindResultListener(BindQueRenActivity activity) {
        this.activity = activity;
    }

    final BindQueRenActivity activity;

    public void OnStart() {
        // While smsSending is set, no spinner is shown for this request.
        if (!activity.smsSending) {
            activity.showProgress();
        }
    }

    public void OnError(String errStr) {
        activity.dismissProgress();
        NewToast.makeToast(activity.getBaseContext(), errStr, 2500).show();
        // This is the same reset that ends OnPaserComplete, so an error leaves the activity in the
        // same state as a finished reply.
        activity.clearResultShown(false);
    }

    public void OnPaserComplete(Object bean) {
        QuickPayBean quickPayBean = (QuickPayBean) bean;
        activity.dismissProgress();
        // "000000" is the success code. Any other result, or a null bean, goes to the final else
        // branch.
        if (null != quickPayBean && "000000".equals(quickPayBean.getResult())) {
            // The phone saved under the "phone" key, with "" when it is absent, is compared with
            // the reply's upphone.
            String stringSetting = PreferenceUtils.getInstance().getSettingStr("phone", "");
            // 当前手机与认证手机一致
            if (null != stringSetting && !"".equals(stringSetting)
                    && stringSetting.equals(quickPayBean.getUpphone())) {
                // Status 1 shows the service as opened. The countdown stops, the spinner hides,
                // and the gesture layout becomes clickable with its normal background so the user
                // can set a gesture password.
                if (quickPayBean.getStatus() == 1) {
                    if (null != activity.countDownTimer)
                        activity.countDownTimer.cancel();
                    activity.progressBar.setVisibility(View.GONE);
                    activity.gestureLayout.setClickable(true);
                    activity.gestureLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.my_order_type_bg));
                    activity.contentText.setText("本机的快捷支付功能已开通，请设置手势支付密码。\n注意：该快捷支付功能只限本手机使用。");
                } else if (!activity.resultShown) {
                    activity.gestureLayout.setClickable(false);
                    activity.gestureLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.my_order_999999_bg));
                    activity.progressBar.setVisibility(View.VISIBLE);
                    // After a successful payment, the timer stops. Status 0 brings up a dialog
                    // whose confirm button resends the application SMS through
                    // BindRetryClickListener.
                    if (activity.paySucceeded) {
                        if (null != activity.countDownTimer)
                            activity.countDownTimer.cancel();
                        if (null != quickPayBean && "000000".equals(quickPayBean.getResult())
                                && quickPayBean.getStatus() == 0) {
                            activity.progressBar.setVisibility(View.GONE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("提示");
                            builder.setMessage("对不起，尚未收到您的申请短信，请确认是否被安全软件拦截，并再次提交申请，" + "（系统会自动上行一条申请短信，产生0.1元短信费用由运营商收取）");
                            builder.setPositiveButton("确定", new BindRetryClickListener(this))
                                    .setNegativeButton(R.string.cancel, null);
                            builder.show();
                        }
                    }
                }
            } else if (!"".equals(stringSetting) && null != quickPayBean.getUpphone() && !"".equals(quickPayBean.getUpphone()) && !"null".equalsIgnoreCase(quickPayBean.getUpphone())) {
                // 当前手机与认证手机不一致
                if (null != activity.countDownTimer)
                    activity.countDownTimer.cancel();
                // This branch runs when the saved phone is not the empty string and the reply
                // names a real upphone that differs. An upphone of "null" in any case counts as
                // missing. The gesture area is hidden and a rejection title, icon and text are
                // shown.
                activity.gestureLayout.setVisibility(View.GONE);
                activity.infoText.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                activity.titleText.setText("申请被拒绝");
                activity.resultIcon.setImageResource(R.drawable.kjzf_shenqin_fail);
                activity.contentText.setText("当前手机和认证手机号不一致，申请被拒绝，请用认证手机登录。" + "注意：如您已更换手机号，请到【个人中心-编辑】中进行换绑操作。");
            } else {
                // Remaining cases are an empty saved phone or no usable upphone. Only status 0
                // after a successful payment prompts a retry; otherwise nothing on screen changes.
                if (quickPayBean.getStatus() == 0 && activity.paySucceeded) {
                    activity.progressBar.setVisibility(View.GONE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("提示");
                    builder.setMessage("对不起，尚未收到您的申请短信，请确认是否被安全软件拦截，并再次提交申请，" + "（系统会自动上行一条申请短信，产生0.1元短信费用由运营商收取）");
                    builder.setPositiveButton("确定", new BindRetryDialogListener(this))
                            .setNegativeButton(R.string.cancel, null);
                    builder.show();
                }
            }
        } else {
            // On failure with a result already shown, the flags are reset and smsSending is
            // cleared, so the next request shows progress again. Otherwise the countdown stops and
            // the server's resultdesc, or a generic failure text, is toasted.
            if (activity.resultShown) {
                activity.clearResultShown(false);
                activity.smsSending = false;
            } else {
                if (null != activity.countDownTimer)
                    activity.countDownTimer.cancel();
                if (null != quickPayBean && null != quickPayBean.getResultdesc()) {
                    NewToast.makeToast(activity.getBaseContext(), quickPayBean.getResultdesc(), 2500).show();
                } else {
                    NewToast.makeToast(activity.getBaseContext(), "申请失败", 2500).show();
                }
            }
        }
        activity.clearResultShown(false);
    }

    public void OnCancel() {
        activity.dismissProgress();
    }
}
