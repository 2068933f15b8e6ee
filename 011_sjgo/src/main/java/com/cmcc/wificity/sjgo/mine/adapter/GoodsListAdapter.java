/*
 * Backs a list of favorited goods. Each row shows an image loaded by URL, the name, the price and
 * a struck-through old price, all read from the FavoriteGoodsBean at that position. Row views are
 * recycled through a holder kept in the view's tag, so inflation and view lookups happen once per
 * row view.
 */
package com.cmcc.wificity.sjgo.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.FavoriteGoodsBean;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

/**
 * 我的收藏商品适配器
 *
 */
public final class GoodsListAdapter extends BaseAdapter {
	/**
	 * 上下文环境
	 */
	Context context;
	/**
	 * 收藏商品集合
	 */
	List<FavoriteGoodsBean> goodsList;
	/**
	 * 当前项视图
	 */
	View currentView;
	
	/**
	 * 构造器
	 * @param context 上下文，不能为空
	 * @param goodsList 收藏商品集合，不能为空
	 */
	public GoodsListAdapter(Context context, List<FavoriteGoodsBean> goodsList) {
		this.context = context;
		this.goodsList = goodsList;
	}

	@Override
	public final int getCount() {
		return goodsList.size();
	}

	@Override
	public final Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder viewHolder;
		/**
		 * 复用View
		 */
		if(convertView==null){
			viewHolder = new GoodsViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_favorite, null);
			viewHolder.imageView = (WebImageView) convertView.findViewById(R.id.iv_goods_head);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_list_name);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_goods_list_price);
			viewHolder.oldPriceView = (TextView) convertView.findViewById(R.id.tv_goods_oldprice);
			// The strike-through flag is set only at inflation and stays on recycled rows, because
			// the holder keeps the same TextView.
			viewHolder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.loadingLayout = (LinearLayout) convertView.findViewById(R.id.pb);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (GoodsViewHolder) convertView.getTag();
		}
		// Overwritten on every call, so it holds whichever row was bound last, which is not
		// necessarily a visible or selected one.
		currentView = convertView;
		viewHolder.imageView.setURLAsync(goodsList.get(position).imageUrl);
		viewHolder.nameView.setText(goodsList.get(position).name);
		// Both price lines put the yuan sign before the value's string form, e.g. a price of 9.9
		// becomes ￥9.9.
		viewHolder.priceView.setText(String.valueOf("￥"+goodsList.get(position).price));
		viewHolder.oldPriceView.setText("￥"+String.valueOf(goodsList.get(position).oldPrice));
		return convertView;
	}

}
