/*
 * Routes the user after the quick-pay status request returns. A parsed bean with result "000000"
 * and status 2 opens ShouShiActivity, status 3 shows an unlock dialog, and status -1 with a
 * non-empty mac shows a reapply dialog. Every other outcome opens BindKuaiJieActivity with the
 * status. The dialog buttons are handled by UnlockClickListener and ReapplyClickListener, which
 * reach the screen through this listener's activity field.
 */
package com.cmcc.wificity.activity.settings;

import android.app.AlertDialog;
import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zhifu.kuaijie.BindKuaiJieActivity;
import com.cmcc.wificity.zhifu.kuaijie.ShouShiActivity;
import com.cmcc.wificity.zhifu.kuaijie.bean.QuickPayBean;

final class QuickPayListener implements AbstractWebLoadManager.OnWebLoadListener {
    final NewSettingActivity activity;

    QuickPayListener(NewSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnStart() {
        this.activity.showProgressDialog();
    }

    @Override
    public final void OnError(String str) {
        this.activity.dismissProgressDialog();
        // Shows the error string itself rather than a fixed message.
        NewToast.makeToast(this.activity.getBaseContext(), str, 2500).show();
    }

    @Override
    public final void OnCancel() {
        this.activity.dismissProgressDialog();
    }

    @Override
    public final void OnPaserComplete(Object obj) {
        Intent intent;
        QuickPayBean quickPayBean = (QuickPayBean) obj;
        // Dismissed before any branch, so the progress dialog is gone whether a new screen or a
        // dialog follows.
        this.activity.dismissProgressDialog();
        if (quickPayBean == null || !"000000".equals(quickPayBean.getResult()) || quickPayBean.getStatus() != 2) {
            if (quickPayBean != null && "000000".equals(quickPayBean.getResult()) && quickPayBean.getStatus() == 3) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("提示");
                builder.setMessage("您的快捷支付功能因密码多次输入失败，已被锁定。请重新开通解锁!");
                builder.setPositiveButton("解锁", new UnlockClickListener(this)).setNegativeButton(R.string.cancel, null);
                builder.show();
                // Returns so the bind screen is not also started behind the dialog.
                return;
            } else if (quickPayBean != null && "000000".equals(quickPayBean.getResult()) && quickPayBean.getStatus() == -1 && quickPayBean.getMac() != null && !"".equals(quickPayBean.getMac())) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity);
                builder2.setTitle("提示");
                builder2.setMessage("检测到您使用非绑定手机进行支付，为了您的支付安全，请重新申请快捷支付并重置密码");
                builder2.setPositiveButton("确定", new ReapplyClickListener(this)).setNegativeButton(R.string.cancel, null);
                builder2.show();
                return;
            } else {
                intent = new Intent(this.activity, BindKuaiJieActivity.class);
                // A null bean sends REGSTATUS 0, while a bean that fails the checks above passes
                // its own status: result "000000", status -1 and an empty mac give REGSTATUS -1,
                // and a result other than "000000" with status 2 gives REGSTATUS 2.
                if (quickPayBean != null) {
                    intent.putExtra("REGSTATUS", quickPayBean.getStatus());
                } else {
                    intent.putExtra("REGSTATUS", 0);
                }
            }
        } else {
            intent = new Intent();
            intent.setClass(this.activity, ShouShiActivity.class);
        }
        this.activity.startActivity(intent);
    }
}
