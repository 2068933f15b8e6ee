package com.cmcc.wificity.area10088.soft.activity.recommend;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.soft.activity.util.WebImageView;
import com.cmcc.wificity.area10088.soft.bean.recommend.RecommendItem;

import java.util.List;

/**
 * Binds recommended items to grid cells, showing each item's name and loading its picture from a
 * URL. Each cell first shows a shared placeholder bitmap, decoded once on first use, and its image
 * view is sized to that bitmap before the remote picture starts loading.
 */
final class PackageGridAdapter extends BaseAdapter {
	Bitmap placeholderBitmap;

	final RecommendFragment fragment;

	private List<RecommendItem> items;

	public PackageGridAdapter(RecommendFragment fragment, List<RecommendItem> items) {
		super();
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells instead of failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int location) {
		// Every cell reports id 0.
		return 0;
	}

	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.package_item, null);
		}
		RecommendItem item = items.get(location);
		WebImageView image = (WebImageView) convertView.findViewById(R.id.package_image);
		TextView label = (TextView) convertView.findViewById(R.id.package_label);
		label.setText(item.name);
		// Decoded on the first call only and then reused for every cell and every later getView.
		if (placeholderBitmap == null) {
			placeholderBitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.package_placeholder);
		}
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setImageBitmap(placeholderBitmap);
		// Assumes the image view's parent in package_item is a LinearLayout, since the params are
		// cast to that type.
		LinearLayout.LayoutParams param = (android.widget.LinearLayout.LayoutParams) image.getLayoutParams();
		// Fixing the size to the placeholder's pixel size keeps each cell's size stable while the
		// picture loads; FIT_XY then stretches the loaded picture into the same box.
		param.width = placeholderBitmap.getWidth();
		param.height = placeholderBitmap.getHeight();
		image.setLayoutParams(param);
		image.setURLAsync(item.imageUrl);
		return convertView;
	}

}
