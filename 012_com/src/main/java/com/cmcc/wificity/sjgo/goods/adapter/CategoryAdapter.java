/*
 * Feeds a list of CategoryBean to a list view, one image per category loaded from its icon URL.
 * Each image carries its bean as a view tag and shares one CategoryTouchListener, which reads that
 * tag to open the category's goods.
 */
package com.cmcc.wificity.sjgo.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.cate.bean.CategoryBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

public final class CategoryAdapter extends BaseAdapter {
	
	private List<CategoryBean> categories;
	
	/**
	 * One listener serves all rows and tells them apart only by the bean tag set in getView.
	 */
	private View.OnTouchListener touchListener = new CategoryTouchListener(this);
	
	/**
	 * Package-private so CategoryTouchListener can build intents and start activities from it.
	 */
	Context context;
	
	public CategoryAdapter(Context context, List<CategoryBean> categories) {
		this.context = context;
		this.categories = categories;
	}
	
	private CategoryBean getCategory(int position) {
		return categories.get(position);
	}

	@Override
	public final int getCount() {
		return categories.size();
	}

	@Override
	public final Object getItem(int position) {
		return getCategory(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_category, parent, false);
		}
		CategoryBean category = getCategory(position);
		WebImageView categoryImage = (WebImageView) ViewFinder.findView(convertView, R.id.item_category);
		// The tag is set again on each bind, so a recycled view always points at the bean of its
		// current position.
		categoryImage.setTag(R.id.goods_category, category);
		categoryImage.setOnTouchListener(touchListener);
		categoryImage.setURLAsync(category.getCateIcon());
		return convertView;
	}
}
