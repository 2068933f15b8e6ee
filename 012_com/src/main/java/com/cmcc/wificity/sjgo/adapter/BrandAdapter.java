package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.AddressBean2;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

/** The home's brands in a row: three to a width (the screen less its margins), logo and name. */
public final class BrandAdapter extends BaseAdapter {
	private Context context;
	private List<AddressBean2> brands;
	private int width;

	public BrandAdapter(Context context, List<AddressBean2> brands, int width, int height) {
		this.context = context;
		this.brands = brands;
		this.width = width;
	}

	@Override
	public int getCount() {
		return brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_home_cell, parent, false);
			view.setLayoutParams(new ViewGroup.LayoutParams(width / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		AddressBean2 brand = brands.get(position);
		WebImageView image = ViewFinder.findView(view, R.id.cell_image);
		image.setURLAsync(brand.url);
		((TextView) ViewFinder.findView(view, R.id.cell_title)).setText(brand.name);
		return view;
	}
}
