/*
 * Shows a centered popup with the detail lines of the tapped order record. The row position
 * indexes activity.homeBillInfo.records; that record's details feed an OrderDetailAdapter and its
 * title fills the header text. The popup is stored in activity.popupWindow, so the two touch
 * listeners can dismiss it when the popup or its list is touched.
 */
package com.calnolor.account;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.calnolor.account.adapter.OrderDetailAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 查看订单详细信息
 * 
 * 
 */
final class OrderDetailItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    OrderDetailItemClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
            long arg3) {
        View popupView = activity.getLayoutInflater().inflate(
                R.layout.account_order_detail, null);
        // Both touch listeners reach the popup through this object's activity field, so they
        // always close whichever popup is stored there at touch time.
        popupView.setOnTouchListener(new OrderPopupTouchDismissListener(this));
        ListView orderDetail = (ListView) popupView
                .findViewById(R.id.order_detail_lv);
        TextView tv01 = (TextView) popupView.findViewById(R.id.order_detail_tv);

        orderDetail.setOnTouchListener(new OrderListTouchDismissListener(this));
        List<HashMap<String, String>> details = activity.homeBillInfo.records
                .get(position).details;
        orderDetail.setAdapter(new OrderDetailAdapter(activity, details));
        tv01.setText(activity.homeBillInfo.records.get(position).title);
        // Each tap replaces activity.popupWindow with a new popup. The final true makes the popup
        // focusable.
        activity.popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // lottery_lv serves only as the window anchor. With Gravity.CENTER, the offsets 20, 20
        // shift the popup 20 pixels right and 20 pixels down from the center.
        activity.popupWindow.showAtLocation(
                (View) activity.findViewById(R.id.lottery_lv), Gravity.CENTER, 20, 20);
    }
}
