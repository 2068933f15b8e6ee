package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.HotCategoryBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

/** The home's hot categories in a grid: picture and name. */
public final class HotCategoryAdapter extends BaseAdapter {
	private Context context;
	private List<HotCategoryBean> categories;

	public HotCategoryAdapter(Context context, List<HotCategoryBean> categories) {
		this.context = context;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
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
		HotCategoryBean category = categories.get(position);
		WebImageView image = ViewFinder.findView(view, R.id.cell_image);
		image.setURLAsync(category.image);
		((TextView) ViewFinder.findView(view, R.id.cell_title)).setText(category.name);
		return view;
	}
}
