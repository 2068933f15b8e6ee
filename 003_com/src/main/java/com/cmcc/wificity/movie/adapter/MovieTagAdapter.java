/*
 * Supplies a flat list of film poster cells, each loaded by URL through the shared ImageLoader,
 * with a default photo shown while loading, on failure or for an empty URL. A corner icon is
 * chosen from the film's top superscript. When showRating is set, a positive totalCinemaNum
 * replaces that icon with the rating icon.
 */
package com.cmcc.wificity.movie.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.FilmItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 影片 Adapter
 *
 */
public final class MovieTagAdapter extends BaseAdapter {
	private Context context;
	private List<FilmItem> items;
	/**
	 * Fixed at construction; it decides whether totalCinemaNum may override the superscript icon.
	 */
	private boolean showRating = false;
	/**
	 * Images are cached in memory and on disc, and the same default photo stands in for an empty
	 * URL, a failed load and the wait before a load finishes.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
	.cacheInMemory()
	.cacheOnDisc()
	.showImageForEmptyUri(R.drawable.movie_defult_photo)
	.showImageOnFail(R.drawable.movie_defult_photo)
	.showStubImage(R.drawable.movie_defult_photo).build();
	
	private LayoutInflater inflater;

	public MovieTagAdapter(Context context,List<FilmItem> items, boolean showRating){
		this.context=context;
		this.items=items;
		inflater=LayoutInflater.from(this.context);
		this.showRating = showRating;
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MovieTagViewHolder holder ;
		// The cell is inflated and its two image views looked up only on first use; later calls
		// take the holder back from the view tag.
		if (convertView == null) {
			 holder = new MovieTagViewHolder();
			convertView = inflater.inflate(R.layout.item_movie_gallery, null);
			holder.poster = (ImageView) convertView.findViewById(R.id.gallery_poster);
			holder.tagIcon = (ImageView) convertView.findViewById(R.id.special_top);
			convertView.setTag(holder);
		} else {
			holder = (MovieTagViewHolder)convertView.getTag();
		}

		if(items != null && items.size()>0){
			ImageLoader.getInstance().displayImage(items.get(position).logoUrl, holder.poster, imageOptions);
			holder.poster.setBackgroundResource(R.color.transparent);

			String tag = items.get(position).topSuperscript;
			// Matching is exact and case-sensitive, and topSuperscript must not be null. Any other
			// value sets background 0, which clears an icon left behind on a recycled cell.
			if (tag.equals("3D")) {
				holder.tagIcon.setBackgroundResource(R.drawable.tag_3d);
			} else if (tag.equals("IMAX")) {
				holder.tagIcon.setBackgroundResource(R.drawable.tag_imax);
			} else if (tag.equals("NEW")) {
				holder.tagIcon.setBackgroundResource(R.drawable.tag_new);
			} else {
				holder.tagIcon.setBackgroundResource(0);
			}
			
			
			String rating = items.get(position).totalCinemaNum;
			// This runs after the superscript choice, so it wins. With showRating on, "IMAX" and a
			// totalCinemaNum of "5" show the rating icon, while "0" leaves the IMAX icon. The
			// null, "null" and empty checks short-circuit before parseInt, which still throws on
			// non-numeric text.
			if(showRating && rating != null && !rating.equals("null") && !TextUtils.isEmpty(rating) && Integer.parseInt(rating)>0){
				holder.tagIcon.setBackgroundResource(R.drawable.gallery_rating);
			}
				
				
		}
		return convertView;
	}
}
