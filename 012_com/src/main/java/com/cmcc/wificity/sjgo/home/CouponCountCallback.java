package com.cmcc.wificity.sjgo.home;

import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;

/**
 * 首页优惠券张数
 */
final class CouponCountCallback implements com.cylalix.afinal.a.d {
    final HomeFragment fragment;

    CouponCountCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnStart() {
    }

    @Override
    public void OnPaserComplete(Object obj) {
        ResultBean result = (ResultBean) obj;
        if (result != null && "200".equals(result.getResult_code()) && result.getResult() != null) {
            ((TextView) fragment.rootView.findViewById(R.id.coupon_count)).setText(String.valueOf(result.getResult()));
        }
    }

    @Override
    public void OnError(String error) {
    }

    @Override
    public void OnCancel() {
    }
}
