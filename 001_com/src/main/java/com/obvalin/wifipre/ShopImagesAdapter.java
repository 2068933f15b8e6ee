package com.obvalin.wifipre;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obvalin.wifipre.model.ShopImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The shop photos loaded so far; each page given is added after the others.
 */
final class ShopImagesAdapter extends BaseAdapter {

	private final Context context;
	final ArrayList<String> urls = new ArrayList<String>();

	ShopImagesAdapter(Context context) {
		this.context = context;
	}

	final void setImages(ArrayList<ShopImage> images) {
		for (ShopImage image : images) {
			urls.add(image.url);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object getItem(int position) {
		return urls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = (ImageView) convertView;
		if (view == null) {
			view = new ImageView(context);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					context.getResources().getDimensionPixelSize(com.cmcc.wificity.R.dimen.predetermine_px105) * 2));
		}
		ImageLoader.getInstance().displayImage(urls.get(position), view);
		return view;
	}
}
