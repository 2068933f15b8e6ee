package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.coupons.bean.NewCouponBean;

import java.util.List;

/** The coupons the order may use, side by side; a tap on one goes to the listener with the coupon as tag. */
public final class CouponGalleryAdapter extends BaseAdapter {

	private final Context context;
	private final List<NewCouponBean> coupons;
	private final View.OnClickListener listener;

	public CouponGalleryAdapter(Context context, List<NewCouponBean> coupons, View.OnClickListener listener) {
		this.context = context;
		this.coupons = coupons;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.coupon_gallery_item, null);
		NewCouponBean coupon = coupons.get(position);
		((TextView) view.findViewById(R.id.coupon_name)).setText(coupon.getCouponName());
		((TextView) view.findViewById(R.id.coupon_count)).setText(coupon.getDiscount() + "");
		View select = view.findViewById(R.id.couponselect);
		select.setTag(coupon);
		select.setOnClickListener(listener);
		return view;
	}
}
