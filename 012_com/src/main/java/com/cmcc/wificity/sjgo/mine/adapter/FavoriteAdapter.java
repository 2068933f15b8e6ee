package com.cmcc.wificity.sjgo.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.FavoriteGoodsBean;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

/** The goods the user collected: picture, name and price. */
public final class FavoriteAdapter extends BaseAdapter {

	private final Context context;
	private final List<FavoriteGoodsBean> goods;

	public FavoriteAdapter(Context context, List<FavoriteGoodsBean> goods) {
		this.context = context;
		this.goods = goods;
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.favorite_goods_item, null);
		FavoriteGoodsBean item = goods.get(position);
		((WebImageView) view.findViewById(R.id.favorite_goods_image)).setURLAsync(item.imageUrl);
		((TextView) view.findViewById(R.id.favorite_goods_name)).setText(item.goodsName != null ? item.goodsName : item.name);
		((TextView) view.findViewById(R.id.favorite_goods_price)).setText("￥" + item.price);
		return view;
	}
}
