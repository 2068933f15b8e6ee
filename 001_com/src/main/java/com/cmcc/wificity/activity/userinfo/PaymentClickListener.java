/*
 * Handles the action button on the order detail screen. A refundable order whose flowStatusIndex
 * is 4, 5 or 6 gets a refund request through MyBookDetailActivity. Every other order opens
 * ZhiFuXuanZeActivity with its order ID.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity;

final class PaymentClickListener implements View.OnClickListener {
    final MyBookDetailActivity activity;
    private final MyBookBean book;

    PaymentClickListener(MyBookDetailActivity activity, MyBookBean book) {
        super();
        this.activity = activity;
        this.book = book;
    }

    @Override
    public final void onClick(View v) {
        // Refundable is compared as the string "1". For example, refundable "1" at index 3 goes to
        // the payment screen, and refundable "0" at index 5 does too.
        if ("1".equals(book.getRefundable())
            && (activity.flowStatusIndex == 4 || activity.flowStatusIndex == 5 || activity.flowStatusIndex == 6)) {
            MyBookDetailActivity.requestRefund(activity);
        } else {
            WicityApplication.isDetailZf = "0";
            activity.startActivity((new Intent(activity, ZhiFuXuanZeActivity.class)).putExtra(
                    "ORDER_ID", book.getOrder_id()));
        }
    }
}
