/*
 * Switches MyBookActivity between its three order tabs. Each known tab sets orderStatus to its own
 * status string and sends a page-visit record through LocalPageCountUtil. Afterwards, for any id,
 * the row selection and checked items are reset and the orders are reloaded.
 */
package com.cmcc.wificity.activity.userinfo;

import android.widget.RadioGroup;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

import java.util.HashMap;

final class OrderTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MyBookActivity activity;

    OrderTabCheckListener(MyBookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup arg0, int arg1) {
        switch (arg1) {
            case R.id.order_left:
                // The status string is not interpreted here. It is passed unchanged to
                // reloadOrders below.
                activity.orderStatus = "0";
                LocalPageCountUtil.sendLocalPage(activity, "", LocalPageCountUtil
                        .getUrlData(getClass().getName(), "", "我的订单-全部订单"));
                break;
            case R.id.order_mid:
                activity.orderStatus = "7";
                LocalPageCountUtil.sendLocalPage(activity, "", LocalPageCountUtil
                        .getUrlData(getClass().getName(), "", "我的订单-成功交易"));
                break;
            case R.id.order_right:
                activity.orderStatus = "1";
                LocalPageCountUtil.sendLocalPage(activity, "", LocalPageCountUtil
                        .getUrlData(getClass().getName(), "", "我的订单-待付款"));
                break;

            default:
                break;
        }
        // These resets run for every id. An unknown id therefore reloads with the orderStatus left
        // over from the last tab.
        activity.selectedPosition = -1;
        // A fresh map replaces checkedItems, so checks made on the previous tab cannot be included
        // in a later delete of selected orders.
        activity.checkedItems = new HashMap<String, Boolean>();
        activity.reloadOrders(activity.orderStatus);
    }
}
