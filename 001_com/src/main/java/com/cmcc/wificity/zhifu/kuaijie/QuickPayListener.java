/*
 * Reacts to a web load started from UnlockGesturePasswordActivity and, when the load succeeds,
 * hands the order to a payment screen. OnStart shows the activity's loading indicator, and
 * OnCancel, OnError and OnPaserComplete each dismiss it. A completed parse must return a
 * MyBookBean with result "000000". Its fields are then copied through buildPayParams into a
 * payment request. That request is checked field by field, and only when every check passes is an
 * explicit Intent carrying it started for a result.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.umpay.huafubao.PayType;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Keeps the activity it was built with, and every callback routes loading and message UI through
 * that activity's static helpers.
 */
final class QuickPayListener implements AbstractWebLoadManager.OnWebLoadListener {
    final UnlockGesturePasswordActivity activity;

    QuickPayListener(UnlockGesturePasswordActivity unlockGesturePasswordActivity) {
        this.activity = unlockGesturePasswordActivity;
    }

    @Override
    public final void OnCancel() {
        UnlockGesturePasswordActivity.dismissLoading(this.activity);
    }

    @Override
    public final void OnError(String str) {
        UnlockGesturePasswordActivity.dismissLoading(this.activity);
        // The loader's error text is shown unchanged, after the loading indicator has been closed.
        NewToast.makeToast(this.activity.getBaseContext(), str, 2500).show();
    }

    @Override
    public final void OnPaserComplete(Object obj) {
        // A null obj casts without error and is caught by the test below. Loading is dismissed
        // before the test, so the indicator closes on every outcome.
        MyBookBean myBookBean = (MyBookBean) obj;
        UnlockGesturePasswordActivity.dismissLoading(this.activity);
        // Only a result exactly equal to "000000" goes on to payment; a null bean or any other
        // code shows the no-data message and stops.
        if (myBookBean == null || !"000000".equals(myBookBean.getResult())) {
            UnlockGesturePasswordActivity.showMessage(this.activity, "没有相关数据！");
            return;
        }
        com.umpay.huafubao.a_2 payClient = new com.umpay.huafubao.a_2(this.activity, this.activity);
        // Map values are cast to String as they are copied, and a key absent from the map leaves
        // its field null, which the isEmpty checks below treat as empty.
        Map params = UnlockGesturePasswordActivity.buildPayParams(this.activity, myBookBean);
        PayType payType = PayType.HFB;
        com.umpay.huafubao.e.b payRequest = new com.umpay.huafubao.e.b();
        payRequest.a = (String) params.get("");
        payRequest.b = (String) params.get("goodsId");
        payRequest.c = (String) params.get("orderId");
        payRequest.d = (String) params.get("");
        payRequest.e = (String) params.get("amount");
        payRequest.f = (String) params.get("");
        payRequest.g = (String) params.get("expand");
        payRequest.l = (String) params.get("mobileId");
        payRequest.m = (String) params.get("goodsInf");
        payRequest.n = (String) params.get("code");
        payRequest.k = true;
        payRequest.o = payType;
        // The class name stored here is the one setClassName uses when the Intent is built below.
        payClient.a = "com.umpay.huafubao.ui.BillingActivity";
        // Validate the order; the listener may handle an error, otherwise a toast is shown
        boolean valid = false;
        // Checks stop at the first failure, so one error is reported per attempt, with codes 1 to
        // 5 and then 7 for the network check. valid becomes true only after every check has
        // passed.
        if (TextUtils.isEmpty(payRequest.a)) {
            if (!payClient.c.onError(1, "商户号不能为空！")) {
                Toast.makeText(payClient.b, "商户号不能为空！", Toast.LENGTH_SHORT).show();
            }
        } else if (TextUtils.isEmpty(payRequest.b)) {
            if (!payClient.c.onError(2, "商品号不能为空！")) {
                Toast.makeText(payClient.b, "商品号不能为空！", Toast.LENGTH_SHORT).show();
            }
        } else {
            String str = payRequest.c;
            if ((!TextUtils.isEmpty(str) ? Pattern.compile("").matcher(str).matches() : false) != true) {
                if (!payClient.c.onError(3, "定单号不能为空或格式不对！")) {
                    Toast.makeText(payClient.b, "定单号不能为空或格式不对！", Toast.LENGTH_SHORT).show();
                }
            } else if (!com.umpay.huafubao.d.a_2.a(payRequest.d, "")) {
                if (!payClient.c.onError(4, "定单日期不能为空！")) {
                    Toast.makeText(payClient.b, "定单日期不能为空！", Toast.LENGTH_SHORT).show();
                }
            } else if (!TextUtils.isDigitsOnly(payRequest.e)) {
                if (!payClient.c.onError(5, "商品金额不能为空！")) {
                    Toast.makeText(payClient.b, "商品金额不能为空！", Toast.LENGTH_SHORT).show();
                }
            } else if (!com.umpay.huafubao.d.a_2.d(payClient.b)) {
                if (!payClient.c.onError(7, "没有可用的网络！")) {
                    Toast.makeText(payClient.b, "没有可用的网络！", Toast.LENGTH_SHORT).show();
                }
            } else {
                valid = true;
            }
        }
        if (valid) {
            // Most fields go in under the same keys they were read from, plus isNetResult and
            // paytype, where paytype is the enum constant's name, for example "HFB".
            Intent intent = new Intent();
            intent.setClassName(payClient.b, payClient.a);
            intent.putExtra("", payRequest.a);
            intent.putExtra("goodsId", payRequest.b);
            intent.putExtra("orderId", payRequest.c);
            intent.putExtra("", payRequest.d);
            intent.putExtra("amount", payRequest.e);
            intent.putExtra("mobileId", payRequest.l);
            intent.putExtra("code", payRequest.n);
            intent.putExtra("", payRequest.f);
            intent.putExtra("expand", payRequest.g);
            intent.putExtra("goodsInf", payRequest.m);
            intent.putExtra("isNetResult", payRequest.k);
            intent.putExtra("paytype", payRequest.o.name());
            // The reply is delivered tagged with request code 5554, and result handling has to
            // match that code.
            payClient.b.startActivityForResult(intent, 5554);
        }
    }

    @Override
    public final void OnStart() {
        // Opens the loading indicator that the other three callbacks close.
        UnlockGesturePasswordActivity.showLoading(this.activity);
    }
}
