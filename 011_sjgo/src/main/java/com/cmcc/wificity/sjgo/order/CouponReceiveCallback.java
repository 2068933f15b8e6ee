/*
 * Reports the result of claiming one coupon from HomeFragment. It works with
 * CouponReceiveClickListener, which disables the claim button before the request is sent. On
 * failure this callback shows a network-error dialog and makes the button clickable again with
 * another background, so the user can retry. On success the button stays disabled and a success
 * dialog is shown.
 */
package com.cmcc.wificity.sjgo.order;

import android.util.Log;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

final class CouponReceiveCallback extends AjaxCallBack<Object> {

    private final TextView button;
    final HomeFragment fragment;

    CouponReceiveCallback(HomeFragment fg, TextView v) {
        fragment = fg;
        button = v;
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        LoadingUtil.dismiss();
        Log.e("zzzzzzz", "fail coupon receive = " + t.toString());
        MessageDialog.create(fragment.getActivity(), "网络异常,请稍后再试!").show();
        button.setClickable(true);
        button.setBackground(fragment.getResources().getDrawable(2130837621));
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingUtil.show(fragment.getActivity());
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        LoadingUtil.dismiss();
        Log.e("zzzzzzz", "success coupon receive = " + result.toString());
        MessageDialog.create(fragment.getActivity(), "领取成功!").show();
    }
}
