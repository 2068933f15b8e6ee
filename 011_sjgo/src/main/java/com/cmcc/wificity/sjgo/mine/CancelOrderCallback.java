/*
 * Reacts to the server reply for an order-cancel request on behalf of MineFragment: the loading
 * overlay is shown when the request starts and dismissed on cancel, error or completion. A
 * ResultBean with result_code "200" shows a success dialog, empties the fragment's shared order
 * list, swaps in a fresh MyOrderListAdapter over it, and reloads page 1 for the open tab; anything
 * else shows a failure dialog.
 */
package com.cmcc.wificity.sjgo.mine;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.mine.adapter.MyOrderListAdapter;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.callback.ParseCallback;

/** 
 * 取消订单回调 
 */
final class CancelOrderCallback  implements ParseCallback {

     CancelOrderCallback(MineFragment f) {
        this.f = f;
    }

    final MineFragment f;

    @Override
    public void OnStart() {
        LoadingUtil.show(f.getActivity());
    }

    @Override
    public void OnCancel() {
        LoadingUtil.dismiss();
    }

    @Override
    public void OnError(String arg0) {
        LoadingUtil.dismiss();
        MessageDialog.create(f.getActivity(), f.getString(R.string.sjgo_mine_order_service_error_msg)).show();
    }

    @Override
    public void OnPaserComplete(Object arg0) {
        // The parser is expected to hand back a ResultBean; a null result falls through to the
        // failure dialog below.
        ResultBean bean = (ResultBean) arg0;
        LoadingUtil.dismiss();
        if (bean != null && "200".equals(bean.getResult_code())) {
            MessageDialog.create(f.getActivity(), "取消订单成功").show();
            // Clearing first matters because MyOrderLoadCallback appends each loaded page to
            // orderFathers, so without it the reloaded orders would follow the stale ones.
            f.orderFathers.clear();
            f.orderAdapter = new MyOrderListAdapter(f.getActivity(), f.orderFathers,f);
            // Tabs 1 to 5 ask for statuses "1", "3", "4", "5" and "6"; for example tab 3 reloads
            // status "4" from page 1. Any other tab value leaves the list cleared with no reload.
            if (f.currentTab == 1 ) {
                String userId = LoginManager.getInstance(f.getActivity()).getString("user_userId");
                String status = "1";
                int pageSize = f.pageSize;
                f.loadOrders(userId, status , 1);
            }else if (f.currentTab == 2) {
                String userId = LoginManager.getInstance(f.getActivity()).getString("user_userId");
                String status = "3";
                int pageSize = f.pageSize;
                f.loadOrders(userId, status , 1);
            }else if (f.currentTab == 3) {
                String userId = LoginManager.getInstance(f.getActivity()).getString("user_userId");
                String status = "4";
                int pageSize = f.pageSize;
                f.loadOrders(userId, status , 1);
            }else if (f.currentTab == 4) {
                String userId = LoginManager.getInstance(f.getActivity()).getString("user_userId");
                String status = "5";
                int pageSize = f.pageSize;
                f.loadOrders(userId, status , 1);
            }else if (f.currentTab == 5) {
                String userId = LoginManager.getInstance(f.getActivity()).getString("user_userId");
                String status = "6";
                int pageSize = f.pageSize;
                f.loadOrders(userId, status , 1);
            }
        } else {
            MessageDialog.create(f.getActivity(), "取消订单失败").show();
        }
    }
}
