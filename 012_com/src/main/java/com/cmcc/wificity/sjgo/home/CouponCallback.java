/*
 * Applies the coupon fetched for PayOrderFragment, with a loading dialog spanning the request. A
 * "200" result carrying a CouponBean with a usable amount is stored in couponAmount. The code then
 * shows couponView and savingsView built from DoubleUtil.add(price, couponAmount), sets
 * couponApplied and recalculates through updatePrice(false). Every failure shows a toast, and
 * several also hide savingsView.
 */
package com.cmcc.wificity.sjgo.home;

import android.text.Html;
import android.view.View;

import com.cmcc.wificity.sjgo.bean.CouponBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.Validator;

/**
 * 优惠卷回调
 */
final class CouponCallback implements com.cylalix.afinal.a.d {
    final PayOrderFragment fragment;

    CouponCallback(PayOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnStart() {
        DialogUtils2.showLoading(fragment.getActivity());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object obj) {
        ResultBean result = (ResultBean) obj;
        // The dialog is dismissed before any branch, so no return path leaves it showing.
        DialogUtils2.dismissLoading();
        if (result != null && "200".equals(result.getResult_code())) {
            if (result.getResult() == null) {// 获取优惠卷为空
                fragment.showToast("获取优惠失败");
                fragment.savingsView.setVisibility(View.GONE);
                return;
            }
            fragment.coupon = (CouponBean) result.getResult();
            if (fragment.coupon != null) {
                // The literal text "null", in any letter case, gets the activity-goods toast. It
                // is tested before the empty/zero check so that it gets its own message, and
                // savingsView is left as it was.
                if ("null".equalsIgnoreCase(fragment.coupon.getCouponAmt())) {// 没有折扣
                    fragment.showToast("存在活动商品，不允许获取优惠券");
                } else {
                    // Empty, "0" and "0.0" amounts get the spend-more toast. A non-numeric amount
                    // that passes this test makes the parseDouble on the next step throw.
                    if (Validator.isNullLiteralOrEmpty(fragment.coupon.getCouponAmt())
                            || "0".equals(fragment.coupon.getCouponAmt()) || "0.0".equals(fragment.coupon.getCouponAmt())) {
                        fragment.showToast("不满额享不了折扣哦，再多添几件商品吧");
                        fragment.savingsView.setVisibility(View.GONE);
                        return;
                    }
                    // couponAmount must be set here, before the two texts and updatePrice read it.
                    fragment.couponAmount = Double.parseDouble(fragment.coupon.getCouponAmt());

                    fragment.couponView.setVisibility(View.VISIBLE);

                    fragment.savingsView.setText(Html.fromHtml("节省<font color=\"#999999\"> ￥"
                            + DoubleUtil.add(fragment.price, fragment.couponAmount) + "</font>"));
                    fragment.savingsView.setVisibility(View.VISIBLE);

                    fragment.couponView.setText("抵"
                            + DoubleUtil.add(fragment.price, fragment.couponAmount) + "元券");
                    fragment.couponApplied = true;

                    fragment.updatePrice(false);
                }
            } else {
                fragment.showToast("获取优惠失败");
                fragment.savingsView.setVisibility(View.GONE);
            }
        } else {
            // A null result falls back to the generic failure text instead of being dereferenced.
            fragment.showToast(result != null ? result.getResult_msg() : "获取优惠失败");
            fragment.savingsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnError(String error) {
        // Shows the error text but leaves savingsView and couponView untouched.
        fragment.showToast(error);
        DialogUtils2.dismissLoading();
    }

    @Override
    public void OnCancel() {
        DialogUtils2.dismissLoading();
    }
}
