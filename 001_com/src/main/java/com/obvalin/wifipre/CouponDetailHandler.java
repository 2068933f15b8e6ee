/*
 * Turns coupon request outcomes into UI feedback on the detail activity's thread. It renders the
 * loaded coupon, shows a toast for each failure, opens the payment order, or offers a dialog after
 * a coupon is claimed.
 */
package com.obvalin.wifipre;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.obvalin.wifipre.util.WicityHelper;

final class CouponDetailHandler extends Handler {

	final CouponDetailActivity activity ;
	
	CouponDetailHandler(CouponDetailActivity activity) {
		this.activity = activity ;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if(activity != null && !activity.isFinishing()) {
			// Any message, known code or not, first closes the progress dialog and so ends the
			// loading state.
			if (activity.progressDialog != null&&activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}

			switch (msg.what) {

			// coupon details loaded
			case 74565:
				activity.coupon = activity.couponRequest.coupon;
				// A null coupon is treated as unavailable: a toast is shown and the screen closes
				// instead of building views.
				if (activity.coupon != null) {
					activity.initViews();
				} else {
					Toast.makeText(activity, "对不起，该优惠卷已下线……",
							Toast.LENGTH_LONG).show();
					activity.finish();
				}
				break;

			case 74566:
				// obj must be non-null because toString is called before the empty check; an empty
				// reason falls back to a fixed retry text.
				String reason = msg.obj.toString();
				if (reason != null && !"".equals(reason)) {
					Toast.makeText(activity, reason, Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(activity, "未取到优惠劵信息，请稍候再试……",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 13565953:
				// This error text comes from the message Bundle under the key error, not from obj;
				// empty or missing text uses a default.
				if (msg.getData().getString("error") != null
						&& !msg.getData().getString("error").equals("")) {
					Toast.makeText(activity,
							msg.getData().getString("error"),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, "亲，优惠劵已售空……",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 13565954:
				Toast.makeText(activity, "生成订单失败，请重试……",
						Toast.LENGTH_SHORT).show();
				break;
			case 13566225:
				// couponIdText picks the outcome: false shows usageText as a toast, 000000 opens
				// the payment order for shopNameText, and any other value reports order failure.
				if (activity.couponIdText.equals("false")) {
					Toast.makeText(activity, activity.usageText,
							Toast.LENGTH_SHORT).show();
				} else if (activity.couponIdText.equals("000000")) {
					if (activity.session == null)
						activity.session = WicityHelper
								.getInstance(activity);
					
					activity.startActivity(activity.session.buildPayOrderIntent(activity.shopNameText));
				} else
					Toast.makeText(activity, "生成订单失败，请重试……",
							Toast.LENGTH_SHORT).show();

				break;			
			case 13565964: {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("友情提示");
				builder.setMessage("您的优惠券已成功领取，点击查看可以查看你所领取到的优惠券和兑换码");
				builder.setPositiveButton("查看", new OpenMineListener(CouponDetailHandler.this));
				builder.setNegativeButton("知道了", new CancelDialogListener(CouponDetailHandler.this));
				builder.create().show();
				break;
			}				
			}
			super.handleMessage(msg);
		}
	}
}
