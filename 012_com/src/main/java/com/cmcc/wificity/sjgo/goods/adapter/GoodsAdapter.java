package com.cmcc.wificity.sjgo.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

/** The home's goods grid: picture, title and the price paid (the activity price while in a sale). */
public final class GoodsAdapter extends BaseAdapter {
	private Context context;
	private List<GoodsBean> goods;

	public GoodsAdapter(Context context, List<GoodsBean> goods) {
		this.context = context;
		this.goods = goods;
	}

	public final void setData(List<GoodsBean> goods) {
		this.goods = goods;
		notifyDataSetChanged();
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
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_home_cell, parent, false);
		}
		GoodsBean bean = goods.get(position);
		WebImageView image = ViewFinder.findView(view, R.id.cell_image);
		image.setURLAsync(bean.getImageUrl());
		((TextView) ViewFinder.findView(view, R.id.cell_title)).setText(bean.getTitle());
		((TextView) ViewFinder.findView(view, R.id.cell_price)).setText(context.getString(R.string.rmb_with_space,
				bean.isJoinActivity() ? bean.getActivityPrice() : bean.getPrice()));
		return view;
	}
}
