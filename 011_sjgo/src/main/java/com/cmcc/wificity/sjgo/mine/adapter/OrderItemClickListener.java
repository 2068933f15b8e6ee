/*
 * Opens details for one order row. Orders whose type is "2" open their own url in the in-app
 * browser, titled as order details. Every other order opens OrderDetailsActivity, with the parent
 * order bean attached to the intent under myOrderFatherBean. The listener keeps the child bean for
 * the type and url, and the parent bean for the detail screen.
 */
package com.cmcc.wificity.sjgo.mine.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cmcc.wificity.sjgo.activity.SJGOBrowserWapActivity;
import com.cmcc.wificity.sjgo.mine.OrderDetailsActivity;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.pelvirex.plugin.ProxyActivity;

/**
 * 功能描述：订单详情点击事件
 * 文件名：OrderItemClickListener.java
 */
final class OrderItemClickListener implements View.OnClickListener {
    final MyOrderListAdapter owner;
    private final MyOrderChildBean childBean;
    private final MyOrderFatherBean fatherBean;

    /** 构造函数 */
    OrderItemClickListener(final MyOrderListAdapter myOrderListAdapter,
            final MyOrderChildBean myOrderChildBean,
            final MyOrderFatherBean initFatherBean) {
        this.owner = myOrderListAdapter;
        this.childBean = myOrderChildBean;
        this.fatherBean = initFatherBean;
    }

    /**订单子项item点击显示订单详情！*/
    @Override
    public void onClick(final View arg0) {
        // equalsIgnoreCase on the literal returns false for a null type, so an order with no type
        // goes to the OrderDetailsActivity branch.
        if("2".equalsIgnoreCase(childBean.getType()) && childBean.getType() !=null){
            // A type-2 order with a blank url does nothing on click.
            if(!StringUtils.isBlank(childBean.getUrl())){
                Intent intent = new Intent(owner.context, SJGOBrowserWapActivity.class);
                intent.putExtra("StartWidgetUUID", childBean.getUrl());
                intent.putExtra("TITLE", "订单详情");
                intent.putExtra("isWap", true);
                intent.putExtra("show", true);
                ProxyActivity.a(owner.context).startActivity(intent);
            }
        }else{
            MyOrderFatherBean fb = fatherBean;
            // Without a parent bean the click is ignored, since the detail screen has nothing to
            // show.
            if (fb != null) {
                Intent intent = new Intent(owner.context, OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                com.pelvirex.plugin.util.IntentHelper.putObject(intent, "myOrderFatherBean", fb);
                intent.putExtras(bundle);
                ProxyActivity.a(owner.context).startActivity(intent);
            }
        }
    }

}
