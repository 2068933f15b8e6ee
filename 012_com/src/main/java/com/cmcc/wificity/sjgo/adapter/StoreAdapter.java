package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.ProductBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

/** The home's stores in a row: picture and name. */
public final class StoreAdapter extends BaseAdapter {
	private Context context;
	private List<ProductBean> stores;

	public StoreAdapter(Context context, List<ProductBean> stores) {
		this.context = context;
		this.stores = stores;
	}

	@Override
	public int getCount() {
		return stores.size();
	}

	@Override
	public Object getItem(int position) {
		return stores.get(position);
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
		ProductBean store = stores.get(position);
		WebImageView image = ViewFinder.findView(view, R.id.cell_image);
		image.setURLAsync(store.productImg);
		((TextView) ViewFinder.findView(view, R.id.cell_title)).setText(store.productName);
		return view;
	}
}
