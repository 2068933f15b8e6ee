/*
 * Supplies poster tiles for a list of Film objects, each showing the film's logo image and a badge
 * for its superscript value. getView inflates or recycles a list_item_posterlist tile through
 * PosterTagViewHolder. It binds the film at that position from the list given to the constructor.
 */
package com.cmcc.wificity.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.Film;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class PosterTagAdapter extends BaseAdapter {

	/**
	 * Posters are cached in memory and on disc, with ic_empty while loading, for an empty URI and
	 * on failure.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory()
			.cacheOnDisc()
			.showImageForEmptyUri(R.drawable.ic_empty)
			.showImageOnFail(R.drawable.ic_empty)
			.showStubImage(R.drawable.ic_empty)
			.build();
	private Context context;
	private List<Film> movies;
	private LayoutInflater inflater;
	
	public PosterTagAdapter(Context context, List<Film> movies) {
		this.context = context;
		this.movies = movies;
		inflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public int getCount() {
		return movies.size();
	}

	@Override
	public Object getItem(int position) {
		return movies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PosterTagViewHolder holder = null;
		// Views are looked up only when a tile is inflated; recycled tiles get them back from the
		// holder stored as the tag.
		if(convertView == null){
			holder = new PosterTagViewHolder();
			convertView = inflater.inflate(R.layout.list_item_posterlist, null);
			holder.posterView = (ImageView)convertView.findViewById(R.id.poster_imageview);
			holder.tagView = (ImageView)convertView.findViewById(R.id.mark_icon);
			convertView.setTag(holder);
		}else {
			holder = (PosterTagViewHolder)convertView.getTag();
		}
		
		if (movies != null && movies.size() > 0) {
			ImageLoader.getInstance().displayImage(movies.get(position).logoImageUrl, holder.posterView, displayOptions);
			holder.posterView.setBackgroundResource(R.color.transparent);
			String tag = movies.get(position).topSuperscript;
			// The superscript is compared exactly against "3D", "IMAX" and "NEW", and each is
			// mapped to its own badge drawable.
			if (tag.equals("3D")) {
				holder.tagView.setBackgroundResource(R.drawable.movie_3d_icon);
			} else if (tag.equals("IMAX")) {
				holder.tagView.setBackgroundResource(R.drawable.movie_imax_icon);
			} else if (tag.equals("NEW")) {
				holder.tagView.setBackgroundResource(R.drawable.movie_new_icon);
			}
		}		
		return convertView;
	}

}
