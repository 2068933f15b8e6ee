/*
 * Shows PriceRange entries as goods rows using the view-holder pattern. A new row is inflated
 * once, its views are cached in a GoodsViewHolder stored as the row's tag, and later binds reuse
 * that holder. Each bind loads the image from description and shows unit as the title. It shows
 * minValue as the price and maxValue as the struck-through original price, both prefixed with the
 * yuan sign.
 */
package com.cmcc.wificity.sjgo.mine.order;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.PriceRange;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

/**
 * 商品列表
 */
public final class GoodsListAdapter extends BaseAdapter{
	
	Context context;
	List<PriceRange> items;
	View currentView;
	
	public GoodsListAdapter(Context context,List<PriceRange> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return  items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder holder = null;
		if (convertView==null) {
			holder = new GoodsViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.goods_item, null);
			holder.image = (WebImageView)convertView.findViewById(R.id.wiv_deals_list_image);
			holder.title = (TextView)convertView.findViewById(R.id.tv_deals_list_detail);
			holder.price = (TextView)convertView.findViewById(R.id.tv_deals_list_pay);
			holder.originalPrice = (TextView)convertView.findViewById(R.id.tv_deals_list_original_pay);
			// Set only when the holder is created, because the paint stays with the reused text
			// view.
			holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.container = (LinearLayout)convertView.findViewById(R.id.list_item_cell);
			convertView.setTag(holder);
		}else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// Records the row most recently returned by getView.
		this.currentView = convertView;
		holder.image.setURLAsync(items.get(position).description);
		holder.title.setText(items.get(position).unit);
		// For example, a minValue of 9.9 is shown as ￥9.9.
		holder.price.setText("￥"+items.get(position).minValue);
		holder.originalPrice.setText("￥"+String.valueOf(items.get(position).maxValue));
		return convertView;
	}

}
