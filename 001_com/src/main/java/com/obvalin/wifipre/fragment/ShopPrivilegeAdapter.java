/*
 * Binds a list of Coupon items to rows showing the coupon image, coupon name, shop name, a mark
 * for coupons that need a code, and the distance to the shop. Items are kept in the inherited
 * list, and every item is cast to Coupon. Rows are reused through a view holder, and a row click
 * opens the coupon detail screen through ShopPrivilegeClickListener.
 */
package com.obvalin.wifipre.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.R;
import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.model.Coupon;
import com.obvalin.wifipre.model.Score;
import com.obvalin.wifipre.util.LocationUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class ShopPrivilegeAdapter extends ScoreAdapter {

	public ShopPrivilegeAdapter(Activity activity, ListView listView) {
		super(activity, listView);
	}

	/**
	 * The cast throws ClassCastException if a Score that is not a Coupon was added.
	 */
	public Coupon getCoupon(int position) {
		return (Coupon) items.get(position);
	}

	@Override
	public void updateItems(ArrayList<? extends Score> newsItems) {
		// Adds to the current list; nothing here clears it first.
		items.addAll(newsItems);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getCoupon(position);
	}

	@Override
	public long getItemId(int id) {
		// The row position is used as the id.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(activity);

		Coupon coupon = getCoupon(position);
		ShopPrivilegeViewHolder holder;

			
		if (convertView == null) {
			holder = new ShopPrivilegeViewHolder();
			// Inflated without a parent, like the other list rows.
			convertView = inflater.inflate(R.layout.predetermine_shop_privilege_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.ivImage_shop_privilege_item);
			holder.markView = (ImageView) convertView.findViewById(R.id.ivMark_shop_privilege_item);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName_shop_privilege_item);
			holder.supportView = (TextView) convertView.findViewById(R.id.tvSupport_shop_privilege_item);
			holder.distanceView = (TextView) convertView.findViewById(R.id.tvDistance_shop_privilege_item);
			convertView.setTag(holder);
		} else {
			holder = (ShopPrivilegeViewHolder) convertView.getTag();
			// Clears the previous bitmap so a reused row shows no stale image.
			holder.imageView.setImageBitmap(null);
		}
		
		//是否要优惠码  true false
		if (coupon.required) {
			holder.markView.setVisibility(View.VISIBLE);
		}
		else {
			holder.markView.setVisibility(View.INVISIBLE);
		}
		
		// A new listener is attached on every bind to capture this row's position.
		convertView.setOnClickListener(new ShopPrivilegeClickListener(this, position));
		// A null or empty image URL skips loading, so the cleared image stays blank.
		if (!TextUtils.isEmpty(coupon.image)) {
			ImageLoader.getInstance().displayImage(coupon.image, holder.imageView, displayOptions, imageListener);
		}
		
		// 商户名称
		holder.supportView.setText(coupon.shop.name);
		
		// 优惠券名称
		if (coupon.shop!= null) {
			holder.nameView.setText(coupon.name);
		}
		
		// The distance is prefixed with "距离：". Without a last map point or shop coordinates, it
		// reads "距离：未知". E6 coordinates are divided by 1e6 to get degrees.
		if (BaiduMapHelper.lastPoint != null && coupon.shop!= null && coupon.shop.lat!= null && coupon.shop.lng!= null) {
			GeoPoint ponit = coupon.shop.deviation();
			String distance = LocationUtils.getDistanceText(BaiduMapHelper.lastPoint.getLatitudeE6()/1e6, BaiduMapHelper.lastPoint.getLongitudeE6()/1e6, ponit.getLatitudeE6()/1e6, ponit.getLongitudeE6()/1e6);
			holder.distanceView.setText("距离："+distance);
		} else {
			holder.distanceView.setText("距离：未知");
		}
		return convertView;
	}

	/**
	 * Caches this row's child views in the row tag for reuse.
	 */
	final class ShopPrivilegeViewHolder {
		ImageView imageView;
		ImageView markView;
		TextView nameView;
		TextView supportView;
		TextView distanceView;
	}
}
