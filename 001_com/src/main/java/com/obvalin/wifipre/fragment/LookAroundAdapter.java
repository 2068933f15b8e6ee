/*
 * Binds a list of Score items, each a Coupon or a Shop, to rows showing an image, name, rating,
 * distance from the last map point, average cost, tags and zone. Items are kept in the inherited
 * items list. setData replaces or extends the list with a page and tells the CustomListView
 * whether more pages may follow. Rows are reused through a view holder. A row click opens a coupon
 * or shop detail screen through a listener that looks the item up again by position.
 */
package com.obvalin.wifipre.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.R;
import com.obvalin.wifipre.CustomListView;
import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.model.Coupon;
import com.obvalin.wifipre.model.Score;
import com.obvalin.wifipre.model.Shop;
import com.obvalin.wifipre.util.LocationUtils;
import com.obvalin.wifipre.util.PredeterminedTextHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Description:附近列表
 */
public final class LookAroundAdapter extends ScoreAdapter {

	/**
	 * 初始化
	 * 
	 * @param activity
	 * @param listView
	 */
	public LookAroundAdapter(Activity activity, ListView listView) {
		super(activity, listView);
	}

	/**
	 * A null or empty URL skips loading, so a reused row keeps the blank image set in getView.
	 */
	private void loadImage(final String imgUrl, ImageView imageView) {
		if (!TextUtils.isEmpty(imgUrl)) {
			ImageLoader.getInstance().displayImage(imgUrl, imageView, displayOptions, imageListener);
		}
	}

	/**
	 * Used by getItem and by both row click listeners.
	 */
	public Score getScore(int position) {
		return items.get(position);
	}

	@Override
	public void updateItems(ArrayList<? extends Score> newsItems) {
		// Adds to the current items without clearing them; setData clears first when it is not
		// appending.
		items.addAll(newsItems);
		notifyDataSetChanged();
	}

	/** A page of shops after the others (append) or instead of them; fewer than 10 make it the last. */
	public void setData(boolean append, ArrayList<? extends Score> page, int size) {
		if (!append) {
			clearItems();
		}
		// Items are added before the total is set, so items.size() already counts this page. With
		// 20 rows shown and a size of 7, the total becomes 27 and loading ends; a size of 10 or
		// more sets Integer.MAX_VALUE, so the list can still ask for more.
		updateItems(page);
		((CustomListView) listView).setTotalSize(size < 10 ? items.size() : Integer.MAX_VALUE);
		((CustomListView) listView).finishLoading();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getScore(position);
	}

	@Override
	public long getItemId(int id) {
		// The row position doubles as the item id.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Score score = getScore(position);
		
		LookAroundViewHolder holder;
		LayoutInflater inflater = LayoutInflater.from(activity);
		if (convertView == null) {
			holder = new LookAroundViewHolder();
			// Inflated without a parent, so the row layout's own root layout parameters are not
			// applied.
			convertView = inflater.inflate(R.layout.predetermine_lookaround_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.ivImage_lookaround_item);
			holder.markView = (ImageView) convertView.findViewById(R.id.ivMark_lookaround_item);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName_lookaround_item);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rbRating_lookaround_item);
			holder.distanceView = (TextView) convertView.findViewById(R.id.tvDistance_lookaround_item);
			holder.averageView = (TextView) convertView.findViewById(R.id.tvAverage_lookaround_item);
			holder.typeView = (TextView) convertView.findViewById(R.id.tvShopType_lookaround_item);
			holder.districtView = (TextView) convertView.findViewById(R.id.tvDistrict_lookaround_item);
			convertView.setTag(holder);
		} else {
			holder = (LookAroundViewHolder) convertView.getTag();
			// Clears the old bitmap so a reused row does not show the previous item's image while
			// the new one loads, or when the new item has no image.
			holder.imageView.setImageBitmap(null);
		}
		
		if( score instanceof Coupon ) {
			Coupon coupon = (Coupon) score;
			String predeterminedText = PredeterminedTextHelper.getPredeterminedText(activity, coupon.shop.vtype, 5);
			int index = predeterminedText.indexOf("：");
			if (index != -1) {
				// 去掉 " ：" 及以后的内容
				predeterminedText = predeterminedText.substring(0, index);
			}
			
			// Coupon rows always hide the mark; shop rows show it according to couponflag.
			holder.markView.setVisibility(View.INVISIBLE);
			holder.nameView.setText(coupon.name);
			holder.ratingBar.setRating((float) coupon.shop.star);
			// The distance needs both a last known point and shop coordinates. E6 integer
			// coordinates are divided by 1e6 to get degrees, so 29563000 becomes 29.563. Otherwise
			// the text is blanked so a reused row shows no stale distance.
			if (BaiduMapHelper.lastPoint != null && coupon.shop!= null && coupon.shop.lat!= null && coupon.shop.lng!= null) {
				GeoPoint ponit = coupon.shop.deviation();
				String distance = LocationUtils.getDistanceText(BaiduMapHelper.lastPoint.getLatitudeE6()/1e6, BaiduMapHelper.lastPoint.getLongitudeE6()/1e6, ponit.getLatitudeE6()/1e6, ponit.getLongitudeE6()/1e6);
				holder.distanceView.setText(distance);
			} else {
				holder.distanceView.setText("");
			}
			
			
			String costString;
			// A cost of 0 counts as no data and shows the label plus " 暂无"; otherwise a float cost
			// of 45 prints as "label 45.0元".
			if (coupon.shop == null || coupon.shop.cost == 0f) {
				costString = predeterminedText +" 暂无";
			}
			else {
				costString  = predeterminedText + " "+ coupon.shop.cost +"元";
			}
			holder.averageView.setText(costString);
			if (coupon.shop!= null) {
				holder.typeView.setText(coupon.shop.tags);
				holder.districtView.setText(coupon.shop.zone);
			}
			
			// A new listener is attached on every bind, so it always carries the row's current
			// position.
			convertView.setOnClickListener(new LookAroundCouponClickListener(this, position));
			
			loadImage(coupon.image, holder.imageView);
			
		}
		else if (score instanceof Shop) {
			Shop shop = (Shop) score;
			
			// Builds the same shortened label as the coupon branch, from the shop's own vtype.
			String predeterminedText = PredeterminedTextHelper.getPredeterminedText(activity, shop.vtype, 5);
			int index = predeterminedText.indexOf("：");
			if (index != -1) {
				// 去掉 " ：" 及以后的内容
				predeterminedText = predeterminedText.substring(0, index);
			}
			
			
			holder.markView.setVisibility(shop.couponflag? View.VISIBLE:View.INVISIBLE);
			holder.nameView.setText(shop.name);
			holder.ratingBar.setRating((float) shop.star);
			if (BaiduMapHelper.lastPoint != null && shop.lat!= null && shop.lng!= null) {
				GeoPoint ponit = shop.deviation();
				String distance = LocationUtils.getDistanceText(BaiduMapHelper.lastPoint.getLatitudeE6()/1e6, BaiduMapHelper.lastPoint.getLongitudeE6()/1e6, ponit.getLatitudeE6()/1e6, ponit.getLongitudeE6()/1e6);
				holder.distanceView.setText(distance);
			} else {
				holder.distanceView.setText("");
			}
			
			String costString;
			// Zero means no data here too; any other value is printed as a float with the "元"
			// unit.
			if (shop.cost == 0f) {
				costString = predeterminedText + " 暂无";
			}
			else {
				costString = predeterminedText + " "+ shop.cost +"元";
			}
			holder.averageView.setText(costString);
			holder.typeView.setText(shop.tags);
			holder.districtView.setText(shop.zone);
			
			
			// Shop rows open the shop detail screen instead of the coupon screen.
			convertView.setOnClickListener(new LookAroundShopClickListener(this, position));
			
			loadImage(shop.cover, holder.imageView);
		}

		return convertView;

	}

	/**
	 * Caches the row's child views in the row tag so a reused row skips the findViewById calls.
	 */
	final class LookAroundViewHolder {
		ImageView imageView;
		ImageView markView;
		TextView nameView;
		RatingBar ratingBar;
		TextView distanceView;
		TextView averageView;
		TextView typeView;
		TextView districtView;
	}

}
