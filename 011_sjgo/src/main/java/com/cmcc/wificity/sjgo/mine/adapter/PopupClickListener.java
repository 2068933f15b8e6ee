/*
 * Shows the per-order popup menu. Each click first calls the adapter's dismiss(null). It then
 * builds and shows a popup for this order only if the adapter's popupWindow is null afterwards.
 */
package com.cmcc.wificity.sjgo.mine.adapter;

import android.view.View;

import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;

/**
 * 功能描述：控制弹出popwindow
 * 文件名：PopupClickListener.java
 */
final class PopupClickListener implements View.OnClickListener {
    final MyOrderListAdapter owner;
    private final MyOrderChildBean childBean;

    /** 构造函数 */
    PopupClickListener(final MyOrderListAdapter myOrderListAdapter,
            final MyOrderChildBean myOrderChildBean) {
        this.owner = myOrderListAdapter;
        this.childBean = myOrderChildBean;
    }

    /**控制弹出popwindow*/
    @Override
    public void onClick(final View v) {
        owner.dismiss(null);

        if (owner.popupWindow == null) {
            owner.initPopupWindow(v, childBean);
            // Shifts the popup 40 dp left; at density 2.0 this is -(int)(80.5) = -80 px, and the
            // +0.5 rounds to the nearest pixel.
            int xoff = -(int) (owner.context.getResources().getDisplayMetrics
                    ().density * 40.0F + 0.5F);
            owner.popupWindow.showAsDropDown(v, xoff, 0);
        }
    }

}
