/*
 * Handles taps on a reserved-coupon row in MineActivity. When no row is in delete mode
 * (selectedPosition -1), the tap opens CouponDetailActivity with the coupon, an isMine flag and
 * the redeem code. Otherwise the tap only leaves delete mode by hiding the selected row's delete
 * button. hideSelectedDelete is also used by the long-click listener.
 */
package com.obvalin.wifipre;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.model.Coupon;

/**
 * 
 * 已预定优惠券条目点击事件监听器
 * 
 */
final class ReservedItemClickListener implements View.OnClickListener {

	final MineActivity.ReservedCouponAdapter adapter;

	private final int position;

	ReservedItemClickListener(MineActivity.ReservedCouponAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.activity.selectedPosition == -1) {
			Coupon coupon = adapter.activity.reservedCoupons.get(position)
					.getCoupon();
			// A null coupon shows a toast, and the detail activity is not started.
			if (coupon == null) {
				Toast.makeText(adapter.activity, "没有获取到优惠券", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			Intent intent = new Intent(adapter.activity,
					CouponDetailActivity.class);
			intent.putExtra("data", coupon);
			intent.putExtra("isMine", true);
			intent.putExtra(
					"Redeem_Code",
					adapter.activity.reservedCoupons.get(position)
							.getRedeem_code());
			// If the activity cannot be started, the exception is printed and swallowed, and the
			// tap does nothing more.
			try {
				adapter.activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			hideSelectedDelete(adapter.activity);
			adapter.activity.selectedPosition = -1;
		}
	}

	/** Hides the delete button of the selected row, if that row is on screen. */
	static void hideSelectedDelete(MineActivity activity) {
		// Turns the adapter position into a child index: selectedPosition 12 with first visible
		// position 9 gives child 3. A row scrolled off screen gives an out-of-range index, and so
		// null.
		View child = activity.listView.getChildAt(activity.selectedPosition
				- activity.listView.getFirstVisiblePosition());
		if (child != null) {
			child.findViewById(R.id.predetermine_mine_item_delete)
					.setVisibility(View.GONE);
		}
	}

}
