/*
 * Callback for a payment request made from the order list. It shows a loading indicator on start
 * and hides it on cancel, error or completion. On error it shows a connection-failure dialog. On
 * success it passes the returned text as payInfo to the payment activity named by its class
 * string.
 */
package com.cmcc.wificity.sjgo.mine.adapter;

import android.content.Intent;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;

/**
 * 功能描述：支付回调
 * 文件名：PayCallback.java
 */
final class PayCallback implements com.cylalix.afinal.a.d {
    final MyOrderListAdapter owner;

    /**构造函数*/
    PayCallback(final MyOrderListAdapter myOrderListAdapter) {
        this.owner = myOrderListAdapter;
    }

    /**显示加载框*/
    @Override
    public void OnStart() {
        LoadingUtil.showLoading(owner.context);
    }

    /**关闭加载框*/
    @Override
    public void OnCancel() {

        LoadingUtil.dismissLoading();
    }

    /**处理返回错误信息*/
    @Override
    public void OnError(final String arg0) {
        LoadingUtil.dismissLoading();
        MessageDialog.create(owner.context, 
                R.string.no_connectServer).show();
    }

    /**处理返回结果*/
    @Override
    public void OnPaserComplete(final Object paramObject) {
        // The parsed result must be a String; any other type makes this cast throw
        // ClassCastException.
        String result = (String) paramObject;
        LoadingUtil.dismissLoading();
        Intent intent = new Intent();
        intent.setClassName(owner.context, "com.cmcc.wificity.zhifu.ZhiFuActivityForSJGo");
        intent.putExtra("payInfo", result);
        owner.context.startActivity(intent);
    }
}
