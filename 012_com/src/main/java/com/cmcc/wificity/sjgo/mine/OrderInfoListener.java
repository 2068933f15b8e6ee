package com.cmcc.wificity.sjgo.mine;

import android.view.View;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.mine.bean.OrderInfoBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;

/**
 * The order's detail on screen. Its button pays an unpaid order ("1"), asks for the refund rules of
 * a paid one ("3", "93"), and shows the parcel of the others; a cancelled or failed order ("0", "6"
 * and other codes) has none.
 */
final class OrderInfoListener implements com.cylalix.afinal.a.d<OrderInfoBean> {

	final OrderDetailsActivity activity;

	OrderInfoListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
		DialogUtils2.showLoading(activity.getActivity());
	}

	@Override
	public void OnPaserComplete(OrderInfoBean order) {
		DialogUtils2.dismissLoading();
		if (order == null || !"200".equals(order.status)) {
			activity.btnPay.setVisibility(View.GONE);
			com.cmcc.wificity.sjgo.view.CustomToast.createWithResource(activity.getActivity(), R.string.data_error).show();
			return;
		}
		activity.soid = order.soid;
		activity.orderId = order.payInfo;
		activity.storeId = order.storeId;
		activity.refundStoreId = order.storeId;
		activity.orderStatus = order.state;
		activity.phone = order.phone;
		activity.refundInfo = order.refundInfo;
		activity.tvOrderNo.setText(order.soid);
		activity.tvPayTime.setText(order.payTime);
		activity.tvOrderAmount.setText("￥" + order.amount);
		activity.tvOrderStatus.setText(order.stateText);
		activity.tvStoreName.setText(order.storeName);
		activity.tvGoodsName.setText(order.goodsName);
		activity.imgGoods.setURLAsync(order.goodsImage);
		activity.tvCallPhone.setText(order.phone);
		activity.tvShipping.setText("￥" + order.shipping);
		activity.tvDiscount.setText("-￥" + order.discount);
		activity.layoutPayment.setVisibility("1".equals(order.state) ? View.GONE : View.VISIBLE);
		activity.layoutLogistics.setVisibility("4".equals(order.state) || "5".equals(order.state) ? View.VISIBLE : View.GONE);
		if ("1".equals(order.state)) {
			activity.btnPay.setText("付款");
		} else if ("3".equals(order.state) || "93".equals(order.state)) {
			activity.btnPay.setText("申请退款");
		} else if ("4".equals(order.state) || "5".equals(order.state)) {
			activity.btnPay.setText("查看物流");
		} else {
			activity.btnPay.setVisibility(View.GONE);
		}
	}

	@Override
	public void OnError(String error) {
		DialogUtils2.dismissLoading();
		activity.btnPay.setVisibility(View.GONE);
		com.cmcc.wificity.sjgo.view.CustomToast.createWithResource(activity.getActivity(), R.string.network_error).show();
	}
}
