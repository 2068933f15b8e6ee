/*
 * Binds a list of coupon beans to recycled list rows, one row per coupon. getView fills the name,
 * discount, threshold text and validity dates, then picks the status stamp and background from the
 * coupon's status and type strings. The list is shared by reference with the caller; setData swaps
 * it and asks the list view to redraw.
 */
package com.cmcc.wificity.sjgo.coupons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.coupons.bean.NewCouponBean;
import com.cmcc.wificity.sjgo.view.ViewHolderUtil;

import java.util.List;

/**
 * 优惠券列表的适配器
 */

public final class CouponAdapter extends BaseAdapter {

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 优惠券列表
	 */
	private List<NewCouponBean> coupons;

	/**
	 * Keeps the caller's list by reference; changes to it show only after notifyDataSetChanged or
	 * setData.
	 */
	public CouponAdapter(Context c, List<NewCouponBean> list) {
		this.context = c;
		this.coupons = list;
	}

	/**
	 * Positions come from the list view and stay within 0 to getCount() minus 1 for the current
	 * list.
	 */
	private NewCouponBean getCoupon(int position) {
		return coupons.get(position);
	}

	/**
	 * Expects a non-null list, since getCount calls size on it during the redraw this triggers.
	 */
	public final void setData(List<NewCouponBean> coupons) {
		this.coupons = coupons;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return coupons.size();
	}

	@Override
	public final Object getItem(int position) {
		return getCoupon(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row position doubles as the item id, so ids shift when the list changes and are not
		// coupon ids.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		NewCouponBean coupon = null;
		// A recycled row is reused as is; every branch below resets each view, so no value from
		// the previous coupon survives.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.my_favorable_scrollview_item, null);
		}
		LinearLayout couponBackground = (LinearLayout) ViewHolderUtil.get(convertView, R.id.coupons_ll);
		TextView couponTitle = (TextView) ViewHolderUtil.get(convertView, R.id.title);
		TextView discountTextView = (TextView) ViewHolderUtil.get(convertView, R.id.discount);
		TextView couponDesc = (TextView) ViewHolderUtil.get(convertView, R.id.coupon_desc);
		TextView couponTime = (TextView) ViewHolderUtil.get(convertView, R.id.valid_time);
		TextView couponState = (TextView) ViewHolderUtil.get(convertView, R.id.state_1);
		ImageView stateImage = (ImageView) ViewHolderUtil.get(convertView, R.id.state);

		coupon = getCoupon(position);
		couponTitle.setText(coupon.getCouponName());
		// The discount is a double, so the text shows its Java string form, for example 5 becomes
		// "5.0".
		discountTextView.setText(coupon.getDiscount() + "");
		couponDesc.setText(coupon.getCouponDesc());
		// Start and end times go on two lines of the same view.
		couponTime.setText(coupon.getStarttime() + "\n" + coupon.getEndtime());
		String couponStatus = coupon.getStatus();
		// Only status "2" (expired) clears this flag; a used coupon (status "1") keeps its type
		// background.
		boolean isUsable = true;
		if (couponStatus != null && "1".equals(couponStatus)) {
			couponState.setVisibility(View.INVISIBLE);
			stateImage.setImageResource(R.drawable.used);
		} else if (couponStatus != null && "2".equals(couponStatus)) {
			couponState.setVisibility(View.INVISIBLE);
			stateImage.setImageResource(R.drawable.outdated);
			isUsable = false;
		} else {
			// Any other status, including null or empty, shows the state text and removes the
			// stamp left by a recycled row.
			couponState.setVisibility(View.VISIBLE);
			stateImage.setImageDrawable(null);
		}

		if (isUsable) {
			String couponType = coupon.getCouponType();
			// Types "0" to "4" each pick a background for the coupon kind; other values clear the
			// background.
			if (couponType != null && "0".equals(couponType)) {
				couponBackground.setBackgroundResource(R.drawable.coupons_bacground_car);
			} else if (couponType != null && "1".equals(couponType)) {
				couponBackground.setBackgroundResource(R.drawable.coupons_bacground_meal);
			} else if (couponType != null && "2".equals(couponType)) {
				couponBackground.setBackgroundResource(R.drawable.coupons_bacground_movie);
			} else if (couponType != null && "3".equals(couponType)) {
				couponBackground.setBackgroundResource(R.drawable.coupons_bacground_all);
			} else if (couponType != null && "4".equals(couponType)) {
				couponBackground.setBackgroundResource(R.drawable.coupons_bacground_marker);
			} else {
				// Resource id 0 removes the background, so an unknown type shows none rather than
				// a recycled one.
				couponBackground.setBackgroundResource(0);
			}
		} else {
			// An expired coupon gets this background whatever its type.
			couponBackground.setBackgroundResource(R.drawable.coupons_bacground_expire);
		}
		return convertView;
	}

}
