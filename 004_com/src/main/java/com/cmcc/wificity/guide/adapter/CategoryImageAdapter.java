/*
 * Backs a list of categories, each row showing a remote image, a title and a subtitle. Rows are
 * recycled through an ItemHolder tag, and images are fetched by Universal Image Loader.
 */
package com.cmcc.wificity.guide.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class CategoryImageAdapter extends BaseAdapter {
	private Context context;
	private List<GoverIndexBeanItem> items;

	public CategoryImageAdapter(Context context, List<GoverIndexBeanItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list gives zero rows rather than failing.
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ywly_index_item, null);
			holder = new ItemHolder(this);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.ywly_item_icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.ywly_item_title);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.ywly_item_subtitle);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		if (items != null && items.size() > 0) {
			String url = items.get(position).getIMG_URL();
			holder.titleView.setText(items.get(position).getCATEGORY_NAME());
			// The subtitle shows the category id, not a description.
			holder.subtitleView.setText(items.get(position).getCATEGORY_ID());
			// These image options cache in memory and on disk and decode as RGB_565, which uses
			// two bytes per pixel instead of four. The current_error drawable is shown while
			// loading, on an empty URL and on failure.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory().cacheOnDisc()
					.showImageForEmptyUri(R.drawable.current_error)
					.showImageOnFail(R.drawable.current_error)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.showStubImage(R.drawable.current_error).build();
			// The load runs off the UI thread, and the result is set on iconView when it arrives.
			ImageLoader.getInstance().displayImage(url, holder.iconView,
					options);
		}
		return convertView;
	}

}
