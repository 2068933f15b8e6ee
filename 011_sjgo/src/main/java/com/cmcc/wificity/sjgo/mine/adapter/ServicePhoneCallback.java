/*
 * Handles the reply to the customer-service phone request raised through OrderButtonListener,
 * using its adapter's context. It shows the loading indicator on start and hides it on every
 * ending. On error it shows a connection-error dialog. A status-200 result with data opens a
 * dialog with the report text and phone number. Its dial button gets a DialClickListener built
 * from this callback and the phone.
 */
package com.cmcc.wificity.sjgo.mine.adapter;

import android.app.AlertDialog;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.mine.bean.CustomerServiceBean;
import com.cmcc.wificity.sjgo.mine.bean.CustomerServiceResult;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;

/**
 * 功能描述：请求客服电话回调
 * 文件名：ServicePhoneCallback.java
 */
final class ServicePhoneCallback implements com.cylalix.afinal.a.d {
    final OrderButtonListener holder;

    /** 构造方法 */
    ServicePhoneCallback(final OrderButtonListener orderButtonListener) {
        this.holder = orderButtonListener;
    }

    /**显示加载框*/
    @Override
    public void OnStart() {
        LoadingUtil.showLoading(holder.adapter.context);
    }

    /**关闭加载框*/
    @Override
    public void OnCancel() {
        LoadingUtil.dismissLoading();
    }

    /**处理回调错误*/
    @Override
    public void OnError(final String msg) {
        LoadingUtil.dismissLoading();
        MessageDialog.create(holder.adapter.context, R.string.no_connectServer).show();

    }

    /**处理客服电话回调信息*/
    @Override
    public void OnPaserComplete(final Object paramObject) {
        final CustomerServiceResult result = (CustomerServiceResult) paramObject;
        LoadingUtil.dismissLoading();
        // Any status other than 200, or a missing data object, ends silently once the loading
        // indicator is hidden.
        if (result.status == 200) {
            CustomerServiceBean data = result.data;
            if (data != null) {
                String phone = data.phone;
                String returnReport = data.returnReport;
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context);
                builder.setMessage(returnReport + "\n客服电话：" + phone);// 设置内容
                builder.setPositiveButton("拨打", new DialClickListener(this, phone));
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        }

    }
}
