/*
 * Binds GoodsBean items to list rows that show picture, kjg badge, title, channel, current price
 * and struck-through original price. It uses the same price choice as GoodsGridAdapter but has no
 * countdown, extra badges or click handling. setGoods swaps the list and redraws.
 */
package com.cmcc.wificity.sjgo.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

public final class GoodsListAdapter extends BaseAdapter {

	/**
	 * Kept by reference; setGoods replaces it and getCount reads its size on each call.
	 */
	private List<GoodsBean> goods;
	
	private Context context;
	
	public GoodsListAdapter(Context context, List<GoodsBean> goods) {
		this.context = context;
		this.goods = goods;
	}
	
	private GoodsBean getGoods(int position) {
		return goods.get(position);
	}
	
	public final void setGoods(List<GoodsBean> goods) {
		this.goods = goods;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return goods.size();
	}

	@Override
	public final Object getItem(int position) {
		return getGoods(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are the positions.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Fetched on each bind but used only when there is no view to recycle.
		LayoutInflater inflater = LayoutInflater.from(context);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_goods_list, parent, false);
		}
		WebImageView pic = (WebImageView) ViewFinder.findView(convertView, R.id.item_goods_list_pic);
		ImageView kjgIcon = (ImageView) ViewFinder.findView(convertView, R.id.goods_list_kjg_icon);
		TextView title = (TextView) ViewFinder.findView(convertView, R.id.item_goods_title);
		TextView channel = (TextView) ViewFinder.findView(convertView, R.id.item_goods_channel);
		TextView price = (TextView) ViewFinder.findView(convertView, R.id.item_goods_list_price);
		TextView pPrice = (TextView) ViewFinder.findView(convertView, R.id.item_goods_list_pprice);
		
		GoodsBean goods = getGoods(position);
		// Preload, default drawable and URL are set on every bind, because the row may be recycled
		// from another item.
		pic.setPreload(true);
		pic.setDefautDrawable(context.getResources().getDrawable(R.drawable.bg_dark_loading_smaller));
		pic.setURLAsync(goods.getImageUrl());
		//海购商品显示
		if (goods.isKjg()) {
			kjgIcon.setVisibility(View.VISIBLE);
		} else {
			kjgIcon.setVisibility(View.GONE);
		}
		title.setText(goods.getTitle());
		
		// Activity goods show the activity price and others the normal price. The original price
		// is INVISIBLE, keeping its space, when it equals the shown price, and is struck through
		// otherwise. Unlike the grid, both prices use the R.string.rmb format.
		if (goods.isJoinActivity()) {
			price.setText(context.getString(R.string.rmb, goods.getActivityPrice()));
			if (goods.getActivityPrice() == goods.getPrimitivePrice()) {
				pPrice.setVisibility(View.INVISIBLE);
			} else {
				pPrice.setVisibility(View.VISIBLE);
			}
		} else {
			price.setText(context.getString(R.string.rmb, goods.getPrice()));
			if (goods.getPrice() == goods.getPrimitivePrice()) {
				pPrice.setVisibility(View.INVISIBLE);
			} else {
				pPrice.setVisibility(View.VISIBLE);
			}
		}
		pPrice.setText(context.getString(R.string.rmb, goods.getPrimitivePrice()));
		pPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		
		channel.setText(goods.getChannel());
		
		return convertView;
	}
	
}
