/*
 * Decides where the quick-pay check sends the user once the web load returns a QuickPayBean. A
 * bean with result 000000 and status 2 goes straight to the gesture-password screen. Statuses 3, 1
 * and -1, the last only with a non-empty mac, each raise a confirm dialog whose positive listener
 * opens the matching reset or bind screen. Anything else opens BindKuaiJieActivity directly. The
 * dialog listeners reach the activity through this object.
 */
package com.cmcc.wificity.zhifu;

import android.app.AlertDialog;
import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zhifu.kuaijie.BindKuaiJieActivity;
import com.cmcc.wificity.zhifu.kuaijie.UnlockGesturePasswordActivity;
import com.cmcc.wificity.zhifu.kuaijie.bean.QuickPayBean;

final class XuanZeQuickPayLoadListener implements AbstractWebLoadManager.OnWebLoadListener
{
    final ZhiFuXuanZeActivity activity;

    XuanZeQuickPayLoadListener(ZhiFuXuanZeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void OnCancel()
    {
        activity.dismissLoading();
    }

    @Override
    public final void OnError(String message)
    {
        activity.dismissLoading();
        // Errors show a NewToast with duration 2500 rather than calling the activity's
        // showLoadError, as the other loads do.
        NewToast.makeToast(activity.getBaseContext(), message, 2500).show();
    }

    @Override
    public final void OnPaserComplete(Object object)
    {
        QuickPayBean bean = (QuickPayBean)object;
        activity.dismissLoading();
        Intent intent;
        if ((bean != null) && ("000000".equals(bean.getResult())) && (bean.getStatus() == 2))
        {
            intent = new Intent();
            intent.setClass(activity, UnlockGesturePasswordActivity.class);
            // Clears the activity's quick-pay flag before leaving for the gesture screen, which
            // receives payment method huafei and the current order.
            ZhiFuXuanZeActivity.setQuickPayFlag(activity, false);
            intent.putExtra("ZHIFUFANGSHI", "huafei");
            intent.putExtra("ORDERDETAIL", activity.order);
        }
        else
        {
            if ((bean != null) && ("000000".equals(bean.getResult())) && (bean.getStatus() == 3))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("您的快捷支付功能因密码多次输入失败，已被锁定。请重新开通解锁!");
                // The cancel button has no listener, so it only closes the dialog; each dialog
                // branch returns, so no activity starts here.
                builder.setPositiveButton("解锁", new ResetPayUnlockDialogListener(this)).setNegativeButton(R.string.cancel, null);
                builder.show();
                return;
            }
            if ((bean != null) && ("000000".equals(bean.getResult())) && (bean.getStatus() == 1))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("检测到您尚未设置支付密码，为了您的帐户安全，请重新开通『快捷支付』");
                builder.setPositiveButton("确定", new ResetPayDialogListener(this)).setNegativeButton(R.string.cancel, null);
                builder.show();
                return;
            }
            // Status -1 with a null or empty mac does not match and falls through to the direct
            // bind screen.
            if ((bean != null) && ("000000".equals(bean.getResult())) && (bean.getStatus() == -1) && (bean.getMac() != null) && (!"".equals(bean.getMac())))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("检测到您使用非绑定手机进行支付，为了您的支付安全，请重新申请快捷支付并重置密码");
                builder.setPositiveButton("确定", new BindKuaiJieDialogListener(this)).setNegativeButton(R.string.cancel, null);
                builder.show();
                return;
            }
            // Fallback for a null bean, any result other than 000000, or an unmatched status; for
            // example, result 100 with status 2 opens this screen with REGSTATUS 2, and a null
            // bean gives 0.
            intent = new Intent(activity, BindKuaiJieActivity.class);
            if (bean != null)
                intent.putExtra("REGSTATUS", bean.getStatus());
            else
                intent.putExtra("REGSTATUS", 0);
        }
        activity.startActivity(intent);
    }

    @Override
    public final void OnStart()
    {
        activity.showLoading();
    }
}
