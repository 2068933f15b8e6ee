/*
 * Shows still photos, one image per PhotoItem, each loaded from its url through the shared
 * ImageLoader into a recycled cell.
 */
package com.cmcc.wificity.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.PhotoItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 剧照 Adapter
 *
 */
public final class PhotoAdapter extends BaseAdapter {
	private Context context;
	private List<PhotoItem> items;

	private LayoutInflater inflater;
	/**
	 * Photos are cached in memory and on disc. The same default photo appears while a photo loads,
	 * when it fails, and when an item's url is empty.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
	.cacheInMemory().cacheOnDisc()
	.showImageForEmptyUri(R.drawable.movie_defult_photo)
	.showImageOnFail(R.drawable.movie_defult_photo)
	.showStubImage(R.drawable.movie_defult_photo).build();
	
	public PhotoAdapter(Context context,List<PhotoItem> items){
		this.context=context;
		this.items=items;
		inflater=LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so they change if the list is reordered.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder ;
		// The cell is inflated and its image view looked up only once; reused cells take the
		// holder back from the view tag.
		if (convertView == null) {
			 holder = new PhotoViewHolder();
			
			convertView = inflater.inflate(R.layout.item_photo, null);
			holder.photo = (ImageView) convertView.findViewById(R.id.photo);
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder)convertView.getTag();
		}

		// Binding runs only when the list has entries. Each bind starts a fresh load into the
		// photo view, so a recycled cell is repointed at its new item's url.
		if(items != null && items.size()>0){
			ImageLoader.getInstance().displayImage(items.get(position).url, holder.photo, imageOptions);
			holder.photo.setBackgroundResource(R.color.transparent);
		}
		return convertView;
	}
}
