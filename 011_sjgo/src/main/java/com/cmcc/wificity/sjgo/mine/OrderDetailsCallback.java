/*
 * Fills OrderDetailsActivity's views and fields from an order-detail response, with the loading
 * indicator shown on start and dismissed on every outcome. An error or a non-200 code shows a
 * message dialog and hides the pay button. Otherwise it writes the order number, times, invoice
 * label, image, phone, status text and the pay button's label and visibility. It then copies ids,
 * status and payment info into activity fields for later actions, and shows or hides the detail
 * and shipping time rows.
 */
package com.cmcc.wificity.sjgo.mine;

import android.view.View;

import com.cmcc.wificity.sjgo.mine.bean.OrderDetailBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderDetailResult;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.parser.ParseCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单详细回调类
 */
final class OrderDetailsCallback implements ParseCallback {
	final OrderDetailsActivity activity;

	OrderDetailsCallback(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	public final void OnCancel() {
		LoadingUtil.dismiss();
	}

	public final void OnError(String error) {
		LoadingUtil.dismiss();
		MessageDialog.create(this.activity.getActivity(), 2131165193).show();
		this.activity.payButton.setVisibility(8);
	}

	public final void OnPaserComplete(Object paramObject) {
		OrderDetailResult orderdetailresult = (OrderDetailResult) paramObject;
		LoadingUtil.dismiss();
		// Here code is an int compared with 200, unlike the string checks in the sibling
		// callbacks.
		if (orderdetailresult.code != 200) {
			MessageDialog.create(this.activity.getActivity(), 2131165193).show();
			activity.payButton.setVisibility(8);
			return;
		}
		
		OrderDetailBean orderdetailbean = orderdetailresult.data;
		activity.orderTitle = orderdetailbean.orderNo;
		activity.totalMoney = orderdetailbean.totalMoney;
		String s2 = orderdetailbean.createTime;
		String s3 = orderdetailbean.payTime;
		String s4 = orderdetailbean.shipTime;
		int k = orderdetailbean.invoiceType;
		String s5 = orderdetailbean.invoiceTitle;
		String s6 = orderdetailbean.invoiceContent;
		String orderStatus = orderdetailbean.status;
		// activity.orderStatus receives orderType, while the local orderStatus holds status. The
		// "8" checks below test the type, and the status chain tests the status.
		activity.orderStatus = orderdetailbean.orderType;
		String s8 = orderdetailbean.payInfo;
		activity.introduction = orderdetailbean.introduction;
		String s10 = orderdetailbean.imageUrl;
		String s11 = orderdetailbean.phone;
		String s12 = orderdetailbean.storeId;
		// Only the first refund's note is kept, and with no refunds the field is null.
		String s13 = orderdetailbean.refunds.isEmpty() ? null
				: orderdetailbean.refunds.get(0).getRefundsNote();
		activity.orderNoText.setText(activity.orderTitle);
		activity.copyButton.setVisibility(0);
		activity.createTimeText.setText(s2);
		activity.shipTimeText.setText(s4);
		activity.payTimeText.setText(s3);
		// invoiceType 0 means no invoice is needed, and 1 to 4 each name an invoice kind, with any
		// other value falling back to the last label. For the kinds, non-empty content is appended
		// in full-width parentheses, so type 2 with content X shows 普通发票（X）.
		if (k == 0) {
			activity.priceText.setText("无需开票");
		} else if (k == 2) {
			if (StringUtils.isEmpty(s6))
				activity.priceText.setText("普通发票");
			else
				activity.priceText.setText("普通发票（" + s6 + "）");
		} else if (k == 1) {
			if (StringUtils.isEmpty(s6))
				activity.priceText.setText("增值税专用发票");
			else
				activity.priceText.setText("增值税专用发票（" + s6 + "）");
		} else if (k == 3) {
			if (StringUtils.isEmpty(s6))
				activity.priceText.setText("商业零售发票");
			else
				activity.priceText.setText("商业零售发票（" + s6 + "）");
		} else if (k == 4) {
			if (StringUtils.isEmpty(s6))
				activity.priceText.setText("服务业发票");
			else
				activity.priceText.setText("服务业发票（" + s6 + "）");
		} else {

			if (StringUtils.isEmpty(s6)) {
				activity.priceText.setText("变向发票");
			} else {
				activity.priceText.setText("变向发票（" + s6 + "）");
			}
		}
		activity.goodsImage.setURLAsync(s10);
		activity.callButton.setText(s11);
		// Order type "8" hides the pay button first. The status branches may relabel or hide it
		// again but never make it visible.
		if("8".equals(activity.orderStatus)){
			activity.payButton.setVisibility(View.GONE);
		}else{
			activity.payButton.setVisibility(View.VISIBLE);
		}
		// Status "0" means expired, "1" awaiting payment, "3" paid awaiting shipment, "93" failed
		// real-name check, "4" shipped, "5" completed, "6" returned, and any other value failed.
		// Statuses "0", "6" and any other value hide the button.
		if (orderStatus.equals("0")) {
			activity.statusText.setText("订单已失效");
			activity.payButton.setText("付款");
			activity.payButton.setVisibility(8);
		} else if (orderStatus.equals("1")) {
			activity.statusText.setText("待支付");
			activity.payButton.setText("付款");
		} else if (orderStatus.equals("3")) {
			// With order type "8" the status text drops the "paid" prefix.
			if("8".equals(activity.orderStatus)){
				activity.statusText.setText("待发货");
			}else{
				activity.statusText.setText("已支付 待发货");
			}
			activity.payButton.setText("申请退款");
		} else if (orderStatus.equals("93")) {
			activity.statusText.setText("实名认证未通过");
			activity.payButton.setText("申请退款");
		} else if (orderStatus.equals("4")) {
			activity.statusText.setText("发货成功，待收货");
			activity.payButton.setText("查看物流");
		} else if (orderStatus.equals("5")) {
			activity.statusText.setText("交易成功");
			activity.payButton.setText("查看物流");
		} else if (orderStatus.equals("6")) {
			activity.statusText.setText("退货完成");
			activity.payButton.setText("查看物流");
			activity.payButton.setVisibility(8);
		} else {
			activity.statusText.setText("交易失败");
			activity.payButton.setText("查看物流");
			activity.payButton.setVisibility(8);
		}
		// orderId repeats the order number, and storeId and storeCode are both taken from the
		// bean's storeId.
		activity.orderId = activity.orderTitle;
		activity.storeId = orderdetailbean.storeId;
		activity.orderState = orderStatus;
		activity.storeCode = s12;
		activity.payInfo = s8;
		activity.phoneNumber = s11;
		activity.refundReturnInfo = s13;
		long l = orderdetailbean.detailTime;
		long l1 = orderdetailbean.shippingTime;
		// A time of 0 counts as absent and hides the row. Any other millisecond value is formatted
		// as yyyy-MM-dd HH:mm:ss in the device time zone.
		if (l == 0L) {
			activity.detailLayout.setVisibility(8);
		} else {
			activity.detailLayout.setVisibility(0);
			SimpleDateFormat simpledateformat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date date = new Date(l);
			String s16 = simpledateformat.format(date);
			activity.receiverText.setText(s16);
		}
		// shippingTime follows the same rule, with its text written into receiverPhoneText.
		if (l1 == 0L) {
			activity.shippingLayout.setVisibility(8);
		} else {
			activity.shippingLayout.setVisibility(0);
			SimpleDateFormat simpledateformat1 = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date date1 = new Date(l1);
			String s17 = simpledateformat1.format(date1);
			activity.receiverPhoneText.setText(s17);
		}
		String s18 = orderdetailbean.payStatus;
		activity.payStatusText.setText(s18);

	}

	public final void OnStart() {
		LoadingUtil.show(this.activity.getActivity());
	}
}
