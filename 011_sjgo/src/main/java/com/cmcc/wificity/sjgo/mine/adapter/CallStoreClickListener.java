/*
 * Click handler for an order's contact-store action: it asks the owning adapter to call the store
 * mobile number held by the child order bean, then closes the adapter's popup.
 */
package com.cmcc.wificity.sjgo.mine.adapter;

import android.view.View;

import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;

/**
 * 功能描述：联系商家（拨打电话）
 * 文件名：CallStoreClickListener.java
 */
final class CallStoreClickListener implements View.OnClickListener {

    final MyOrderListAdapter owner;

    private final MyOrderChildBean childBean;

    /** 构造方法 */
    CallStoreClickListener(final MyOrderListAdapter myOrderListAdapter,
            final MyOrderChildBean myOrderChildBean) {
        this.owner = myOrderListAdapter;
        this.childBean = myOrderChildBean;
    }

    /**拨打电话*/
    @Override
    public void onClick(final View v) {
        owner.callStore(childBean.getStoremobile());
        // The popup is dismissed only when it exists and is showing, so a click without an open
        // popup is harmless.
        if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        }
    }

}
