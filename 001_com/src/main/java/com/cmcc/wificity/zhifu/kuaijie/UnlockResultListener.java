/*
 * Processes the server's verdict on a drawn unlock gesture for UnlockGesturePasswordActivity.
 * Codes 500021 to 500025 report failed attempts: below five, the remaining tries are shown; at
 * five, a dialog offers a reset through ResetPayActivity or closes the screen. Other failures show
 * the server's description or a timeout text. Success either re-fetches the password when the
 * stored PAY_TYPE is "8", or opens ZhiFuWanChengActivity with the order details.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.app.AlertDialog;
import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zhifu.ZhiFuWanChengActivity;
import com.cmcc.wificity.zhifu.bean.MessageBean;

/**
 * 
 * @ClassName UnlockResultListener
 */
final class UnlockResultListener implements AbstractWebLoadManager.OnWebLoadListener {

    UnlockResultListener(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    final UnlockGesturePasswordActivity activity;

    public void OnStart() {
        // The drawing is wiped half a second after submission, unless UnlockPatternListener
        // removes this callback because a new drawing has started.
        activity.patternView.postDelayed(activity.clearRunnable, 500L);
        activity.showProgress();
    }

    public void OnError(String errStr) {
        activity.dismissProgress();
        NewToast.makeToast(activity.getBaseContext(), errStr, 2500).show();
    }

    public void OnPaserComplete(Object entity) {
        MessageBean messageBean = (MessageBean) entity;
        activity.dismissProgress();
        // Failure covers a null reply as well as any result other than "000000".
        if (null == messageBean || !"000000".equals(messageBean.getResult())) {
            if (null != messageBean
                    && ("500021".equals(messageBean.getResult()) || "500022".equals(messageBean.getResult())
                            || "500023".equals(messageBean.getResult())
                            || "500024".equals(messageBean.getResult()) || "500025".equals(messageBean
                            .getResult()))) {
                // The sixth character is the failure count. For example, "500023" gives 3, so the
                // hint says 2 tries remain; "500025" gives 5 and opens the lock dialog.
                int length = Integer.parseInt(messageBean.getResult().substring(5));
                if (length < 5) {
                    activity.hintText.setText("密码错误，还可以再输入" + (5 - length) + "次");
                    activity.hintText.startAnimation(activity.shakeAnimation);

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("提示");
                    builder.setMessage("您的快捷支付功能因密码多次输入失败，已被锁定。请重新开通解锁!");
                    builder.setPositiveButton("解锁", new UnlockDialogPositiveListener(this))
                            .setNegativeButton(R.string.cancel, new UnlockDialogNegativeListener(this));
                    builder.show();
                }
            } else if (null != messageBean && null != messageBean.getResultdesc()) {
                activity.hintText.setText("请绘制手势密码");
                activity.showNewToast(messageBean.getResultdesc());
            } else {
                activity.hintText.setText("请绘制手势密码");
                activity.showNewToast("服务端响应超时");
            }

        } else {
            // With PAY_TYPE "8", the reply's resultdesc is stored in the activity before
            // reGetPassword runs. Any other value, including null, opens the completion screen
            // with ZHIFUFANGSHI "kj_jifen" and the order detail, then finishes.
            String payType = (String) PersistentHelper.getInstance().readObject("PAY_TYPE");
            if ("8".equals(payType)) {
                activity.resultDesc = messageBean.getResultdesc();
                activity.reGetPassword();
            } else {
                Intent zhifuwanchengIntent = new Intent(activity, ZhiFuWanChengActivity.class);
                zhifuwanchengIntent.putExtra("ZHIFUFANGSHI", "kj_jifen");
                zhifuwanchengIntent.putExtra("ORDERDETAIL", activity.orderDetail);
                activity.startActivity(zhifuwanchengIntent);
                activity.finish();
            }
        }
    }

    public void OnCancel() {
        activity.dismissProgress();
    }

}
