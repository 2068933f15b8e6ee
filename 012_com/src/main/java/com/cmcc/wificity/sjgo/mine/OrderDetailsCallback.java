/*
 * Receives the callbacks of the order-detail request and writes its result into
 * OrderDetailsActivity. OnStart shows the shared loading dialog, and each of OnCancel, OnError and
 * OnPaserComplete dismisses it. A parsed result with status 200 fills the activity's text views,
 * image and layouts. It also sets the pay button's label and visibility from the order and
 * delivery states, and copies identifiers onto activity fields for the activity's other code to
 * read. An error or any other status shows the network error toast and hides the pay button.
 */
package com.cmcc.wificity.sjgo.mine;

import android.view.View;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.mine.bean.OrderDetailBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderDetailResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.manager.ManagerListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 获取订单详情的回调函数
 */
final class OrderDetailsCallback implements ManagerListener {
    /**
     * The screen whose views and fields every callback writes; all callbacks act on this one
     * instance.
     */
    final OrderDetailsActivity activity;

    OrderDetailsCallback(OrderDetailsActivity orderdetailsactivity) {
        activity = orderdetailsactivity;
    }

	@Override
	public final void OnCancel() {
		DialogUtils2.dismissLoading();
	}

	@Override
	public final void OnError(String errMsg) {
		DialogUtils2.dismissLoading();
		CustomToast.createWithResource(activity.getActivity(), R.string.error_check_net_str).show();
		// The pay button's label is only ever set from a loaded order state, so the button is
		// hidden when no details arrived.
		activity.payButton.setVisibility(View.GONE);
	}

	@Override
	public final void OnPaserComplete(Object obj) {
		OrderDetailResultBean orderDetailResultBean = (OrderDetailResultBean)obj;
		DialogUtils2.dismissLoading();
		// Only status 200 counts as success. Any other value takes the toast branch at the end and
		// leaves the detail views untouched.
		if (orderDetailResultBean.status == 200) {
			OrderDetailBean orderdetailbean = orderDetailResultBean.data;
			String soid= orderdetailbean.orderNo;//订单号
			String datetime= orderdetailbean.orderTime;//下单时间
			String total= orderdetailbean.total;
			String payStatus = orderdetailbean.payStatus;
			int status = orderdetailbean.invoiceType;//发票类型
			String stringPayAddress = orderdetailbean.invoiceRemark;
			String  stringInvoiceTitle = orderdetailbean.invoiceTitle;
			String orderstate = orderdetailbean.orderState;// 订单状态
			String deliveryStatus = orderdetailbean.deliveryStatus;//发货状态
			String payOrderId = orderdetailbean.payOrderId;
			String refundReturn = orderdetailbean.remark;
			String imageUrl = orderdetailbean.goodsImageUrl;
			String servicePhone = orderdetailbean.phone;
			String storeId = orderdetailbean.storeId;
			long receiveTime = orderdetailbean.receiveTime;
			long shipTime = orderdetailbean.shipTime;
			// Reads the refund note of the first goods entry, so the data needs at least one goods
			// item. An empty list throws here, before any view is updated.
			String goodDeliveryTips = orderdetailbean.goods.get(0).getRefundsNote();
			activity.orderNoText.setText(soid);
			activity.copyButton.setVisibility(View.VISIBLE);
			activity.orderTimeText.setText(datetime);
			activity.payStatusText.setText(payStatus);
			activity.totalText.setText(total);//订单总金额
			// Maps invoiceType to a label in storeNameText: 0 needs no invoice, 1 to 4 each have
			// their own label, and every other value falls to the last branch. Apart from 0, a
			// title rejected by Validator.isNullLiteralOrEmpty leaves the bare label; otherwise
			// the title is appended in full-width brackets. For example, type 2 with title ABC
			// shows 普通发票（ABC）.
			if (status == 0) {
				activity.storeNameText.setText("无需开票");
			} else if (status == 2) {
				if (Validator.isNullLiteralOrEmpty(stringInvoiceTitle)) {
					activity.storeNameText.setText("普通发票");
				} else {
					activity.storeNameText.setText("普通发票（"+stringInvoiceTitle+"）");
				}
			} else if (status == 1) {
				if (Validator.isNullLiteralOrEmpty(stringInvoiceTitle)) {
					activity.storeNameText.setText("增值税专用发票");
				} else {
					activity.storeNameText.setText("增值税专用发票（"+stringInvoiceTitle+"）");
				}
			} else if (status == 3) {
				if (Validator.isNullLiteralOrEmpty(stringInvoiceTitle)) {
					activity.storeNameText.setText("商业零售发票");
				} else {
					activity.storeNameText.setText("商业零售发票（"+stringInvoiceTitle+"）");
				}
			} else if (status == 4) {
				if (Validator.isNullLiteralOrEmpty(stringInvoiceTitle)) {
					activity.storeNameText.setText("服务业发票");
				} else {
					activity.storeNameText.setText("服务业发票（"+stringInvoiceTitle+"）");
				}
			} else {
				if (Validator.isNullLiteralOrEmpty(stringInvoiceTitle)) {
					activity.storeNameText.setText("变向发票");
				} else {
					activity.storeNameText.setText("变向发票（"+stringInvoiceTitle+"）");
				}
			}

			activity.goodsImage.setURLAsync(imageUrl);
			activity.callButton.setText(servicePhone);
			// A delivery status of "8" hides the button up front; otherwise it is shown. The state
			// chain below may still hide it for states 0 and 6 and for any unmatched state. For
			// example, state 3 with delivery status 8 ends labelled 申请退款 but hidden.
			if("8".equals(deliveryStatus)){
				activity.payButton.setVisibility(View.GONE);
			}else {
				activity.payButton.setVisibility(View.VISIBLE);
			}

			// Order states are compared as strings: 0 expired, 1 awaiting payment, 3 paid, 93
			// identity check failed, 4 shipped, 5 completed, 6 return finished, and anything else
			// failed. Because equals is called on orderstate, a null state throws here.
			if (orderstate.equals("0")) {//订单已失效

				activity.statusText.setText("订单已失效");
				activity.payButton.setText("付款");
				activity.payButton.setVisibility(View.GONE);

			} else if (orderstate.equals("1")) {//待支付

				activity.statusText.setText("待支付");
				activity.payButton.setText("付款");

			} else if (orderstate.equals("3")) {//已支付 待发货
				if("8".equals(deliveryStatus)){
					activity.statusText.setText("待发货");
				}else {
					activity.statusText.setText("已支付 待发货");
				}
				activity.payButton.setText("申请退款");
			} else if (orderstate.equals("93")) {//实名认证未通过
				activity.statusText.setText("实名认证未通过");
				activity.payButton.setText("申请退款");
			} else if (orderstate.equals("4")) {//发货成功，待收货

				activity.statusText.setText("发货成功，待收货");
				activity.payButton.setText("查看物流");

			} else if (orderstate.equals("5")) {//交易成功

				activity.statusText.setText("交易成功");
				activity.payButton.setText("查看物流");

			} else if (orderstate.equals("6")){//退货完成

				activity.statusText.setText("退货完成");
				activity.payButton.setText("查看物流");
				activity.payButton.setVisibility(View.GONE);

			} else {//交易失败

				activity.statusText.setText("交易失败");
				activity.payButton.setText("查看物流");
				activity.payButton.setVisibility(View.GONE);

			}
			// Stores the order's identifiers on the activity after the views are filled. storeId
			// and refundStoreId get the same value, and refundReturn gets the first goods entry's
			// refund note rather than the order remark.
			activity.soid = soid;
			activity.storeId =orderdetailbean.storeId;//商家ID
			activity.orderState = orderstate;//订单状态
			activity.refundStoreId =storeId;
			activity.payOrderId =payOrderId;
			activity.phone =servicePhone;
			activity.refundReturn = goodDeliveryTips;
			// A receive time of 0 hides the row. Any other value is read as milliseconds since the
			// epoch and formatted in the device's default time zone; for example, 86400000 shows
			// 1970-01-02 00:00:00 under UTC.
			if (receiveTime==0) {
				activity.addressLayout.setVisibility(View.GONE);
			
			}else {
				activity.addressLayout.setVisibility(View.VISIBLE);
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date dt=new Date(receiveTime);
				String bbtime=sdf.format(dt);
				activity.receiverText.setText(bbtime);
			}
			
			// The same rule applies to the ship time, whose text goes into addressText inside
			// goodsLayout.
			if (shipTime==0) {
				activity.goodsLayout.setVisibility(View.GONE);
				
			}else {
				activity.goodsLayout.setVisibility(View.VISIBLE);
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date dt=new Date(shipTime);
				String bbtime=sdf.format(dt);
				activity.addressText.setText(bbtime);
			}
		}
		else 
		{
			// A non-200 status reuses the network error message and hides the pay button, just as
			// OnError does.
			CustomToast.createWithResource(activity.getActivity(), R.string.error_check_net_str).show();
			activity.payButton.setVisibility(View.GONE);
		}
	}

	@Override
	public final void OnStart() {
		DialogUtils2.showLoading(activity.getActivity());
	}
}
