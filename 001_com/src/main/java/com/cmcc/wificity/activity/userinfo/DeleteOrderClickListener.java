/*
 * Delete button of one row in the order list. It only opens the confirmation dialog with the row's
 * order ID, so nothing is deleted until the dialog is confirmed.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;

final class DeleteOrderClickListener implements View.OnClickListener {
    /**
     * The adapter is held so its activity can be reached.
     */
    final MyBookActivity.OrderAdapter holder;
    private final MyBookBean book;

    DeleteOrderClickListener(MyBookActivity.OrderAdapter holder, MyBookBean book) {
        super();
        this.holder = holder;
        this.book = book;

    }

    @Override
    public final void onClick(View v) {
        holder.activity.showConfirmDialog("确定删除该订单？", book.getOrder_id());

    }
}
