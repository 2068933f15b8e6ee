/*
 * Applies the results of the coupon list and reminder requests to the coupon screen, closing any
 * progress dialog first. Success codes change the reserved coupon at the position the activity
 * stored before the request and refresh the adapter; failure codes toast the server message or a
 * default text.
 */
package com.obvalin.wifipre;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.obvalin.wifipre.model.ResCouponReserved;

final class MineHandler extends Handler {
	final MineActivity activity;
	MineHandler(MineActivity activity) {
		this.activity = activity;
	}
	
	public final void handleMessage(Message msg) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		switch (msg.what) {
		case 13565953: // 请求异常
			Toast.makeText(activity, "获取我的优惠券信息失败", Toast.LENGTH_SHORT).show();
			break;
		case 13565963:
			if (activity.couponAdapter.getCount() == 0 && activity != null) {
				Toast.makeText(activity, "你还没有获取过优惠券噢亲", Toast.LENGTH_SHORT).show();
			}
			// Paging uses 10 per page: with page 2 and 17 items the total is set to 17; with 20
			// items it is set to 25.
			if (activity.page * 10 > activity.couponAdapter.getCount()) {
				activity.listView.setTotalSize(activity.couponAdapter.getCount());
			}else {
				activity.listView.setTotalSize(activity.page * 10 + 5);
			}
			activity.listView.finishLoading();
			activity.couponAdapter.notifyDataSetChanged();
			break;
		case 19088770:
			// cancelPosition must still index the coupon the cancel request was sent for.
			activity.reservedCoupons.get(activity.cancelPosition).setStatus(0);
			activity.couponAdapter.notifyDataSetChanged();
            Toast.makeText(activity, "取消提醒成功！", Toast.LENGTH_SHORT).show();
			break;
		case 19088771:
			String canelMsg = msg.obj == null ? null : msg.obj.toString();
			// A null or empty server message falls back to the default text.
			if (canelMsg == null || "".equals(canelMsg)) {
				Toast.makeText(activity, "取消提醒失败，请重试……", Toast.LENGTH_LONG).show();
			}else {
				Toast.makeText(activity, canelMsg, Toast.LENGTH_LONG).show();
			}
			break;
		case 305419896:
			activity.reservedCoupons.get(activity.setPosition).setStatus(1);
			activity.couponAdapter.notifyDataSetChanged();
            Toast.makeText(activity, "设置提醒成功！", Toast.LENGTH_SHORT).show();
			break;
		case 305419897:
			String setMsg = msg.obj == null ? null : msg.obj.toString();
			if (setMsg == null || "".equals(setMsg)) {
				Toast.makeText(activity, "设置提醒失败，请重试……", Toast.LENGTH_LONG).show();
			}else {
				Toast.makeText(activity, setMsg, Toast.LENGTH_LONG).show();
			}
			break;
		case 305419904:
			// Removing shifts later items down, so stored positions above deletePosition no longer
			// match their coupons.
			activity.reservedCoupons.remove(activity.deletePosition);
			activity.couponAdapter.notifyDataSetChanged();
            Toast.makeText(activity, "删除优惠劵成功！", Toast.LENGTH_SHORT).show();
			break;
		case 305419905:
			String deleteMsg = msg.obj == null ? null : msg.obj.toString();
			if (deleteMsg == null || "".equals(deleteMsg)) {
				Toast.makeText(activity, "删除优惠劵失败，请重试……", Toast.LENGTH_LONG).show();
			}else {
				Toast.makeText(activity, deleteMsg, Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
}
